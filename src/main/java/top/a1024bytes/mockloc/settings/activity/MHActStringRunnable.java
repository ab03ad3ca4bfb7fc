package top.a1024bytes.mockloc.settings.activity;

/**
 * Carries one string into MHAct$1.deliverResult, fixed when created, null included, and reused on
 * every run.
 */
final class MHActStringRunnable implements Runnable {
    private final MHAct$1 listener;
    private final String result;

    private MHActStringRunnable(MHAct$1 listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    public static Runnable create(MHAct$1 listener, String result) {
        return new MHActStringRunnable(listener, result);
    }

    @Override
    public void run() {
        MHAct$1.deliverResult(listener, result);
    }
}
