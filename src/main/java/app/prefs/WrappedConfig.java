/*
 * Packet built from a flag byte that keeps a reference to another Packet.
 */
package app.prefs;

public class WrappedConfig extends Packet {
    public final Packet wrapped;

    public WrappedConfig(byte flag, Packet wrapped) {
        super(flag);
        this.wrapped = wrapped;
    }
}
