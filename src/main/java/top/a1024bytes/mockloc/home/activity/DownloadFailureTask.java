/*
 * Runnable that DownloadReplyCallback.onFailure posts to the UI thread. It reports the failed
 * download through FavoritePosAct.onDownloadReply with no text and a false flag.
 */
package top.a1024bytes.mockloc.home.activity;

/**
 * 在主线程通知 FavoritePosAct 已取消。
 */
class DownloadFailureTask implements Runnable {
    // 轮换计数器
    private static int state = 0;
    private static int seed = 1;
    final DownloadReplyCallback parent;

    DownloadFailureTask(DownloadReplyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        int v0 = state;
        seed = ((v0 & 123) + (v0 | 123)) % 128;

        FavoritePosAct.onDownloadReply(this.parent.activity, null, false);
    }
}
