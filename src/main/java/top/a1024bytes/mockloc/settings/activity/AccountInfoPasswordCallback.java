package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * Callback that posts onFailure to $4$4 and onResult to $4$3 on the UI thread. The text reaches
 * $4$3 unchanged.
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
        this.activity.runOnUiThread(new AccountInfoAct$4$4(this));
        int n = HeartbeatB;
        // This equals (HeartbeatB + 123) % 128; HeartbeatB is never written here, so HeartbeatA
        // becomes 124.
        HeartbeatA = (((n | 123) << 1) - (n ^ 123)) % 128;
    }

    @Override
    public void onResult(String string) {
        this.activity.runOnUiThread(new AccountInfoAct$4$3(this, string));
        int n = HeartbeatB;
        int n2 = ((n | 113) << 1) - (n ^ 113);
        HeartbeatA = n2 % 128;
        if (n2 % 2 != 0) {
            // deliberately throws NullPointerException
            int n3 = ((Object[]) null).length;
        }
    }
}
