package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * The counters are static, so every MHActUploadCallback instance shares and advances them.
 */
class MHActUploadCallback
        implements ReflectCallback {

    static int flowIndex = 0;
    static int flowStep = 1;
    final MHAct this$0;
    MHActUploadCallback(MHAct mHAct) {
        this$0 = mHAct;
    }

    @Override
    public void onResult(String s) {
        int i = flowIndex;
        // (i ^ 55) + ((i & 55) << 1) equals i + 55, so a flowIndex of 0 gives 55 (odd).
        int i2 = (i ^ 55) + ((i & 55) << 1);
        flowStep = i2 % 128;
        try {
            // Blocks the calling thread for one second before posting; an interrupt ends the wait
            // early and is ignored.
            Thread.sleep(1000);
            if (i2 % 2 == 0) {
                // throws NullPointerException on even counter values
                ((MHActUploadCallback) null).superHashCode();
            }
        } catch (InterruptedException e) {
        }
        // The result string goes back to the activity on the UI thread.
        this.this$0.runOnUiThread(MHActStringRunnable.create(this, s));
        int i4 = flowStep + 97;
        flowIndex = i4 % 128;
    }

    static void deliverResult(MHActUploadCallback callback, String s) {
        int i = flowStep + 72 - 1;
        flowIndex = i % 128;
        // Success passes the string with true, while deliverFailure passes null with false.
        MHAct.onUploadReply(callback.this$0, s, true);
        int i2 = flowIndex;
        // (a & 43) + (a | 43) equals a + 43.
        int i3 = (i2 & 43) + (i2 | 43);
        flowStep = i3 % 128;
    }

    static void deliverFailure(MHActUploadCallback callback) {
        int i = flowIndex + 45;
        flowStep = i % 128;
        MHAct.onUploadReply(callback.this$0, null, false);
        int i4 = flowIndex;
        int i5 = (i4 & 63) + (i4 | 63);
        flowStep = i5 % 128;
        if (i5 % 2 == 0) {
            // throws NullPointerException on even counter values
            ((MHActUploadCallback) null).superHashCode();
        }
    }

    @Override
    public void onFailure() {
        int i = flowIndex + 6 - 1;
        flowStep = i % 128;
        if (i % 2 != 0) {
            // Both parities post the same MhActTask.
            this.this$0.runOnUiThread(MhActTask.create(this));
            return;
        }
        this.this$0.runOnUiThread(MhActTask.create(this));
        // throws NullPointerException on even counter values
        int length = ((Object[]) null).length;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
