package top.a1024bytes.mockloc.settings.activity;

/**
 * UI-thread task for onFailure; it passes false, true and no message to the activity.
 */
class AccountInfoEmailFailureTask
implements Runnable {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoEmailCallback this$1;
    static {
        HeartbeatB = 1;
    }

    AccountInfoEmailFailureTask(AccountInfoEmailCallback callback) {
        this.this$1 = callback;
    }

    @Override
    public void run() {
        // HeartbeatA starts at 0, giving n = 91 on the first run.
        int n = HeartbeatA + 91;
        HeartbeatB = n % 128;
        AccountInfoAct.onInfoReply(this.this$1.activity, false, true, null);
        int n2 = HeartbeatB;
        int n3 = (n2 & 87) + (n2 | 87);
        HeartbeatA = n3 % 128;
        if (n3 % 2 != 0) {
            // deliberately throws ArithmeticException
            int n4 = 6 / 0;
        }
    }
}
