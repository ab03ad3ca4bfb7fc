/*
 * Receives a favorites download result through ReflectCallback and moves it onto the activity's UI
 * thread. onResult waits about one second, then posts a DownloadReplyTask that carries the text.
 * onFailure posts a DownloadFailureTask instead. Both tasks end in FavoritePosAct.onDownloadReply,
 * so the activity sees the outcome on its main thread.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.ReflectCallback;

/**
 * Same flow as the other callback, but results go to onDownloadReply instead of onUploadReply.
 */
class DownloadReplyCallback implements ReflectCallback {
    // 轮换计数器：其奇偶决定下方的分支
    private static int state = 0;
    private static int seed = 1;
    final FavoritePosAct activity;

    DownloadReplyCallback(FavoritePosAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String s) {
        int i = state + 17;
        seed = i % 128;
        // An interrupt during the one-second pause is swallowed, so the reply is still posted,
        // only sooner.
        try {
            if (i % 2 == 0) {
                Thread.sleep(1000L);
                int length = ((Object[]) null).length;
            } else {
                Thread.sleep(1000L);
            }
            int v0 = state;
            int i4 = ((v0 | 83) << 1) - (v0 ^ 83);
            seed = i4 % 128;
            if (i4 % 2 == 0) {
                ((DownloadReplyCallback) null).superHashCode();
            }
        } catch (InterruptedException e) {
            // 被中断时直接继续
        }

        DownloadReplyTask task = new DownloadReplyTask(this, s);
        this.activity.runOnUiThread(task);
        int v0 = state;
        int i3 = (v0 ^ 123) + ((v0 & 123) << 1);
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            ((DownloadReplyCallback) null).superHashCode();
        }
    }

    @Override
    public void onFailure() {
        this.activity.runOnUiThread(new DownloadFailureTask(this));
        int v0 = seed;
        state = ((v0 & 117) + (v0 | 117)) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
