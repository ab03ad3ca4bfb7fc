/*
 * Runnable posted by UploadReplyCallback.onResult. On the UI thread it passes the upload result
 * text to FavoritePosAct.onUploadReply with true, where the failure task passes false.
 */
package top.a1024bytes.mockloc.home.activity;

/**
 * 在主线程把回调结果交给 FavoritePosAct。
 */
class UploadReplyTask implements Runnable {
    // 轮换计数器：其奇偶决定下方的分支
    private static int state = 0;
    private static int seed = 1;
    final UploadReplyCallback parent;
    final String text;

    UploadReplyTask(UploadReplyCallback parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public void run() {
        int i = seed + 33;
        state = i % 128;

        FavoritePosAct.onUploadReply(this.parent.activity, this.text, true);
        int i1 = state;
        seed = (((i1 | 41) << 1) - (i1 ^ 41)) % 128;
    }
}
