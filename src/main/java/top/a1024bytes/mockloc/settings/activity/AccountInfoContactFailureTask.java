package top.a1024bytes.mockloc.settings.activity;

/**
 * UI-thread task that passes false, false and a null text to the activity after onFailure.
 */
class AccountInfoContactFailureTask
implements Runnable {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoContactCallback this$1;
    static {
        HeartbeatB = 1;
    }

    AccountInfoContactFailureTask(AccountInfoContactCallback callback) {
        this.this$1 = callback;
    }

    @Override
    public void run() {
        int n = HeartbeatA;
        // (n & 19) + (n | 19) always equals n + 19.
        int n2 = (n & 19) + (n | 19);
        HeartbeatB = n2 % 128;
        AccountInfoAct.onInfoReply(this.this$1.activity, false, false, null);
        int n3 = HeartbeatB + 24 - 1;
        HeartbeatA = n3 % 128;
        if (n3 % 2 != 0) {
            // deliberately throws NullPointerException
            int n4 = ((Object[]) null).length;
        }
    }
}
