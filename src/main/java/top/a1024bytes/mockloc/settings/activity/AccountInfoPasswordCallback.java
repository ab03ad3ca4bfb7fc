package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * Callback that posts onFailure to AccountInfoPasswordFailureTask and onResult to
 * AccountInfoPasswordReplyTask on the UI thread. The text reaches AccountInfoPasswordReplyTask
 * unchanged.
 */
class AccountInfoPasswordCallback
implements ReflectCallback {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoAct activity;
    static {
        HeartbeatB = 1;
    }

    AccountInfoPasswordCallback(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onFailure() {
        this.activity.runOnUiThread(new AccountInfoPasswordFailureTask(this));
        int n = HeartbeatB;
        // This equals (HeartbeatB + 123) % 128; HeartbeatB is never written here, so HeartbeatA
        // becomes 124.
        HeartbeatA = (((n | 123) << 1) - (n ^ 123)) % 128;
    }

    @Override
    public void onResult(String string) {
        this.activity.runOnUiThread(new AccountInfoPasswordReplyTask(this, string));
        int n = HeartbeatB;
        int n2 = ((n | 113) << 1) - (n ^ 113);
        HeartbeatA = n2 % 128;
        if (n2 % 2 != 0) {
            // deliberately throws NullPointerException
            int n3 = ((Object[]) null).length;
        }
    }
}
