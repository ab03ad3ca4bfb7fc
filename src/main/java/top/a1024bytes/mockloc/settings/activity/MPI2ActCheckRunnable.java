package top.a1024bytes.mockloc.settings.activity;

/**
 * Each create call returns a new instance, and every run forwards to that one listener.
 */
final class MPI2ActCheckRunnable implements Runnable {
    private final MPI2Act$3 listener;

    private MPI2ActCheckRunnable(MPI2Act$3 listener) {
        this.listener = listener;
    }

    public static Runnable create(MPI2Act$3 listener) {
        return new MPI2ActCheckRunnable(listener);
    }

    @Override
    public void run() {
        MPI2Act$3.applyFinish(listener);
    }
}
