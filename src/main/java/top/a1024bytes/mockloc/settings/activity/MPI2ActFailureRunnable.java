package top.a1024bytes.mockloc.settings.activity;

/**
 * Each create call returns a new instance, and every run forwards to that one listener.
 */
final class MPI2ActFailureRunnable implements Runnable {
    private final MPI2ActFetchCallback listener;

    private MPI2ActFailureRunnable(MPI2ActFetchCallback listener) {
        this.listener = listener;
    }

    public static Runnable create(MPI2ActFetchCallback listener) {
        return new MPI2ActFailureRunnable(listener);
    }

    @Override
    public void run() {
        MPI2ActFetchCallback.applyFailure(listener);
    }
}
