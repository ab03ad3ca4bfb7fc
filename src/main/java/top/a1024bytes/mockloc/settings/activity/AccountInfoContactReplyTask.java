package top.a1024bytes.mockloc.settings.activity;

/**
 * UI-thread task that hands the error text from onResult to the activity with the first flag true.
 */
class AccountInfoContactReplyTask
implements Runnable {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoContactCallback this$1;
    final String val$error;
    static {
        HeartbeatB = 1;
    }

    AccountInfoContactReplyTask(AccountInfoContactCallback callback, String string) {
        this.this$1 = callback;
        this.val$error = string;
    }

    @Override
    public void run() {
        int n = HeartbeatB;
        // This equals (n + 23) % 128.
        HeartbeatA = (((n | 23) << 1) - (n ^ 23)) % 128;
        AccountInfoAct.onInfoReply(this.this$1.activity, true, false, this.val$error);
        int n2 = HeartbeatA;
        HeartbeatB = ((n2 ^ 63) + ((n2 & 63) << 1)) % 128;
    }
}
