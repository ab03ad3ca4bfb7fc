/*
 * Adapts an AboutFragment to Consumer: wrap builds one around a fragment, and accept casts each
 * item to Throwable and passes it to handleFailure, so a non-Throwable item fails with
 * ClassCastException.
 */
package app.prefs;

final class FailureReporter implements Consumer {
    private static int flowState = 0;
    private static int flowCounter = 1;
    private final AboutFragment listener;

    private FailureReporter(final AboutFragment checkForUpdatesTask) {
        listener = checkForUpdatesTask;
    }

    public static Consumer wrap(final AboutFragment checkForUpdatesTask) {
        final FailureReporter x = new FailureReporter(checkForUpdatesTask);
        int step = flowState + 67;
        flowCounter = step % 128;

        return x;
    }

    @Override
    public void accept(final Object throwable) {
        int step = flowCounter + 29;
        flowState = step % 128;

        listener.handleFailure((Throwable) throwable);

        step = flowState + 29;
        flowCounter = step % 128;
    }
}
