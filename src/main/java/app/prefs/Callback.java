package app.prefs;

public interface Callback{
    /**
     * Receives one result of any type.
     */
    void onResult(Object res);
}
