package top.a1024bytes.mockloc.settings.activity;

/**
 * Carries one string into MHActUploadCallback.deliverResult, fixed when created, null included,
 * and reused on every run.
 */
final class MHActStringRunnable implements Runnable {
    private final MHActUploadCallback listener;
    private final String result;

    private MHActStringRunnable(MHActUploadCallback listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    public static Runnable create(MHActUploadCallback listener, String result) {
        return new MHActStringRunnable(listener, result);
    }

    @Override
    public void run() {
        MHActUploadCallback.deliverResult(listener, result);
    }
}
