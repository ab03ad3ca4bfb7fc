package top.a1024bytes.mockloc.home.activity;

/**
 * 在主线程把回调结果交给 FavoritePosAct。
 */
class DownloadReplyTask implements Runnable {
    // 轮换计数器：其奇偶决定下方的分支
    private static int state = 0;
    private static int seed = 1;
    final DownloadReplyCallback parent;
    final String text;

    DownloadReplyTask(DownloadReplyCallback parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public void run() {
        int v0 = seed;
        // Equals seed+17, so seed 1 gives state 18.
        int i = (v0 ^ 0x11) + ((v0 & 0x11) << 1);
        state = i % 128;

        // Delivers the text with true; the cancel task calls onDownloadReply with null and false.
        FavoritePosAct.onDownloadReply(this.parent.activity, this.text, true);

        int v0_3 = state;
        // Equals state+59, so state 18 gives seed 77.
        seed = (((v0_3 | 59) << 1) - (v0_3 ^ 59)) % 128;
    }
}
