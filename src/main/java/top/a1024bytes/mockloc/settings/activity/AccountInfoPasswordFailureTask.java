package top.a1024bytes.mockloc.settings.activity;

/**
 * UI-thread task for onFailure that passes false and no message to the activity.
 */
class AccountInfoPasswordFailureTask
implements Runnable {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoPasswordCallback this$1;
    static {
        HeartbeatB = 1;
    }

    AccountInfoPasswordFailureTask(AccountInfoPasswordCallback callback) {
        this.this$1 = callback;
    }

    @Override
    public void run() {
        int n = HeartbeatB;
        // This equals HeartbeatB + 95; with the initial 1 it gives 96.
        int n2 = (n & 95) + (n | 95);
        HeartbeatA = n2 % 128;
        AccountInfoAct.onPasswordReply(this.this$1.activity, false, null);
        int n3 = HeartbeatA + 1;
        HeartbeatB = n3 % 128;
        if (n3 % 2 == 0) {
            // deliberately throws NullPointerException
            int n4 = ((Object[]) null).length;
        }
    }
}
