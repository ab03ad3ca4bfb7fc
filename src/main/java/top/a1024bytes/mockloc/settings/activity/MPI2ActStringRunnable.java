package top.a1024bytes.mockloc.settings.activity;

/**
 * Uses the same listener type as MPI2ActFailureRunnable but also forwards a string fixed at
 * creation, null included.
 */
final class MPI2ActStringRunnable implements Runnable {
    private final MPI2ActFetchCallback listener;
    private final String result;

    private MPI2ActStringRunnable(MPI2ActFetchCallback listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    public static Runnable create(MPI2ActFetchCallback listener, String result) {
        return new MPI2ActStringRunnable(listener, result);
    }

    @Override
    public void run() {
        MPI2ActFetchCallback.applyStatus(listener, result);
    }
}
