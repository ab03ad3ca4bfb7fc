package app.prefs;

/**
 * Something that can be finished, as FinishHandler does.
 */
interface Finishable {
    void finish();
}
