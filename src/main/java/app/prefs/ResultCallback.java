package app.prefs;

/**
 * A task handed back its result once work done elsewhere is over.
 */
public interface ResultCallback {
    /**
     * Receives one result of any type.
     */
    void onResult(Object res);
}
