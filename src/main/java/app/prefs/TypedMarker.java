/*
 * Passes its byte id to the Packet constructor and stores an extra Class in type2.
 */
package app.prefs;

public class TypedMarker extends Packet {
    public final Class type2;

    public TypedMarker(byte id, Class type2) {
        super(id);
        this.type2 = type2;
    }
}
