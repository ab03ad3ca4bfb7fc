package app.prefs;

/**
 * Gets one result of a finished job.
 */
public interface Callback3 {
    void call(Object result);
}
