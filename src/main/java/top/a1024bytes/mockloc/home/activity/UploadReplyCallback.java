/*
 * Does for uploads what the download callback does. onResult sleeps about one second on the
 * calling thread, then posts an UploadReplyTask with the returned text to FavoritePosAct's UI
 * thread. onFailure posts an UploadFailureTask instead. Both paths end in
 * FavoritePosAct.onUploadReply on the main thread.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.ReflectCallback;

class UploadReplyCallback implements ReflectCallback {
    // 轮换计数器：其奇偶决定下方的分支
    private static int state = 0;
    private static int seed = 1;
    final FavoritePosAct activity;

    UploadReplyCallback(FavoritePosAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String s) {
        int i = state;
        int i1 = (i ^ 0x11) + ((i & 0x11) << 1);
        seed = i1 % 128;
        try {
            if (i1 % 2 != 0) {
                Thread.sleep(1000L);
            } else {
                Thread.sleep(1000L);
                int length = ((Object[]) null).length;
            }
            int i4 = seed;
            int i5 = i4 + 66 - 1;
            state = i5 % 128;
            if (i5 % 2 != 0) {
                int i7 = 39 / 0;
            }
        } catch (InterruptedException e) {
            // 被中断时直接继续
        }

        // The task is built after the pause, even when the sleep was interrupted, and carries the
        // result string unchanged to onUploadReply.
        UploadReplyTask task = new UploadReplyTask(this, s);
        int i2 = state;
        int i3 = (i2 & 0x6d) + (i2 | 0x6d);
        seed = i3 % 128;
        this.activity.runOnUiThread(task);
        int i6 = state;
        int i7 = (i6 & 0x49) + (i6 | 0x49);
        seed = i7 % 128;
        if (i7 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onFailure() {
        this.activity.runOnUiThread(new UploadFailureTask(this));
        int i = seed;
        int i1 = i + 42 - 1;
        state = i1 % 128;
    }
}
