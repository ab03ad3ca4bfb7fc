package app.prefs;

/**
 * A sink that discards everything it is applied to.
 */
public final class NoOpSink {

    /**
     * Single shared instance. The private constructor prevents any other.
     */
    public static final NoOpSink INSTANCE = new NoOpSink();

    private NoOpSink() {
        // Singleton.
    }

    /**
     * Ignores every argument, null included. acceptLabeled does the same with its label.
     */
    public void accept(Object value) {
    }

    public void acceptLabeled(Object value, String label) {
    }

}
