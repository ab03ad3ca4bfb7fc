package app.prefs;

/**
 * Forwards every accepted value to the fragment's handleError.
 */
final class ErrorReporter implements Consumer {
    private static int flowState = 0;
    private static int flowCounter = 1;
    private final AboutFragment listener;

    private ErrorReporter(final AboutFragment checkForUpdatesTask) {
        listener = checkForUpdatesTask;
    }

    /**
     * Wraps the given fragment into an error reporter.
     *
     * @param checkForUpdatesTask The {@link AboutFragment} to report errors into.
     * @return A new error reporter that forwards errors to the given fragment.
     */
    public static Consumer wrap(final AboutFragment checkForUpdatesTask) {
        // The constructor is private, so wrap is the only way to get an instance.
        final ErrorReporter x = new ErrorReporter(checkForUpdatesTask);
        int step = flowCounter + 35;
        flowState = step % 128;

        return x;
    }

    @Override
    public void accept(final Object throwable) {
        int step = flowState + 63;
        flowCounter = step % 128;
        // A value that is not a Throwable fails here with ClassCastException.
        listener.handleError((Throwable) throwable);
        step = flowCounter + 91;
        flowState = step % 128;
        if (step % 2 != 0) {
            int fail = 53 / 0;
        }
    }
}
