/*
 * Callback that handles a Finishable by calling its finish method.
 */
package app.prefs;

class FinishHandler implements HandleCallback {
    @Override
    public void handle(Finishable f) {
        f.finish();
    }
}
