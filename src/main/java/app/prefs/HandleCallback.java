package app.prefs;

/**
 * Handles one Finishable; FinishHandler's handling is to finish it.
 */
interface HandleCallback {
    void handle(Finishable f);
}
