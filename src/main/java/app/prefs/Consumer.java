package app.prefs;

/**
 * Takes one value, here the error of a failed job.
 */
public interface Consumer {
    void accept(Object value);
}
