/*
 * Runnable that UploadReplyCallback.onFailure posts to the UI thread. It reports a failed upload
 * by calling FavoritePosAct.onUploadReply with a null text and false.
 */
package top.a1024bytes.mockloc.home.activity;

/**
 * 在主线程通知 FavoritePosAct 已取消。
 */
class UploadFailureTask implements Runnable {
    // 轮换计数器：其奇偶决定下方的分支
    private static int state = 0;
    private static int seed = 1;
    final UploadReplyCallback parent;

    UploadFailureTask(UploadReplyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        int i = state;
        // Adding 110 and subtracting 1 moves the counter on by 109, reduced modulo 128.
        int i1 = i + 110 - 1;
        seed = i1 % 128;

        FavoritePosAct.onUploadReply(this.parent.activity, null, false);
        int i3 = seed;
        int i4 = i3 + 58 - 1;
        state = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
