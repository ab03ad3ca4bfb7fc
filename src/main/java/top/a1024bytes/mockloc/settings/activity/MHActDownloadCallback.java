package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * The counters are static and shared by every MHActDownloadCallback instance.
 */
class MHActDownloadCallback
        implements ReflectCallback {

    static int flowIndex = 0;
    static int flowStep = 1;
    final MHAct this$0;
    MHActDownloadCallback(MHAct mHAct) {
        this$0 = mHAct;
    }

    @Override
    public void onResult(String s) {
        int i = flowIndex;
        // This adds 125, so a flowIndex of 0 sets flowStep to 125.
        int i2 = (i + 126) - 1;
        flowStep = i2 % 128;
        try {
            // This is a one-second pause on the calling thread; an interrupt is swallowed.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        this.this$0.runOnUiThread(StringRunnable.create(this, s));
        int i3 = flowStep;
        // This equals flowStep + 105, so 125 + 105 = 230, and 230 % 128 = 102.
        int i4 = ((i3 | 105) << 1) - (i3 ^ 105);
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            // throws NullPointerException on odd counter values
            ((MHActDownloadCallback) null).superHashCode();
        }
    }

    static void deliverResult(MHActDownloadCallback callback, String s) {
        int i = flowStep + 6 - 1;
        flowIndex = i % 128;
        // Success hands the string and true to MHAct.onDownloadReply.
        MHAct.onDownloadReply(callback.this$0, s, true);
        int i1 = flowStep + 9;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            // throws NullPointerException on odd counter values
            ((MHActDownloadCallback) null).superHashCode();
        }
    }

    static void deliverFailure(MHActDownloadCallback callback) {
        int i = flowStep + 3;
        flowIndex = i % 128;
        // The flag depends on counter parity: a flowStep of 1 gives 4, so false is passed.
        if (i % 2 != 0) {
            MHAct.onDownloadReply(callback.this$0, null, true);
        } else {
            MHAct.onDownloadReply(callback.this$0, null, false);
        }
        int i3 = flowStep;
        int i4 = ((i3 | 87) << 1) - (i3 ^ 87);
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            // throws NullPointerException on odd counter values
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onFailure() {
        int i = flowIndex + 55;
        flowStep = i % 128;
        // Failure always posts MockHelperRunnable to the UI thread.
        this.this$0.runOnUiThread(MockHelperRunnable.create(this));
        int i2 = flowStep;
        int i3 = ((i2 | 73) << 1) - (i2 ^ 73);
        flowIndex = i3 % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
