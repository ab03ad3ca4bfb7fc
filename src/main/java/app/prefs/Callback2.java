package app.prefs;

public interface Callback2 {
    /**
     * Receives one result of any type.
     */
    void onResult(Object res);
}
