package top.a1024bytes.mockloc.settings.activity;

class AccountInfoPasswordReplyTask
implements Runnable {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoPasswordCallback this$1;
    final String message;
    static {
        HeartbeatB = 1;
    }

    AccountInfoPasswordReplyTask(AccountInfoPasswordCallback callback, String string) {
        this.this$1 = callback;
        this.message = string;
    }

    @Override
    public void run() {
        // HeartbeatB is only ever set to 1, so n is always 74. That is even, and the activity
        // always receives true.
        int n = HeartbeatB + 74 - 1;
        HeartbeatA = n % 128;
        if (n % 2 != 0) {
            AccountInfoAct.onPasswordReply(this.this$1.activity, false, this.message);
        } else {
            AccountInfoAct.onPasswordReply(this.this$1.activity, true, this.message);
        }
        int n2 = HeartbeatB + 65;
        HeartbeatA = n2 % 128;
    }
}
