package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * Callback that routes both outcomes through lambdas run on the UI thread; onResult ignores its
 * text.
 */
class AccountInfoLogoutCallback
implements ReflectCallback {
    static int HeartbeatA;
    static int HeartbeatB;
    final AccountInfoAct activity;
    static {
        HeartbeatB = 1;
    }

    AccountInfoLogoutCallback(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    /**
     * This path always passes true to the activity.
     */
    static void deliverResult(AccountInfoLogoutCallback callback) {
        int n = HeartbeatA;
        HeartbeatB = ((n & 99) + (n | 99)) % 128;
        AccountInfoAct.onLogoutReply(callback.activity, true);
    }

    static void deliverFailure(AccountInfoLogoutCallback callback) {
        int n = HeartbeatB;
        int n2 = ((n | 121) << 1) - (n ^ 121);
        HeartbeatA = n2 % 128;
        // n2 equals n + 121: an even sum passes false, an odd one true. With
        // HeartbeatB at its initial 1, n2 is 122 and false is passed.
        if (n2 % 2 == 0) {
            AccountInfoAct.onLogoutReply(callback.activity, false);
        } else {
            AccountInfoAct.onLogoutReply(callback.activity, true);
        }
        int n3 = HeartbeatA;
        HeartbeatB = ((n3 ^ 97) + ((n3 & 97) << 1)) % 128;
    }

    @Override
    public void onFailure() {
        int n = HeartbeatB;
        int n2 = (n & 19) + (n | 19);
        HeartbeatA = n2 % 128;
        this.activity.runOnUiThread(() -> deliverFailure(this));
        if (n2 % 2 != 0) {
            // deliberately throws ArithmeticException
            int n3 = 25 / 0;
        }
    }

    @Override
    public void onResult(String string) {
        int n = HeartbeatA + 12 - 1;
        HeartbeatB = n % 128;
        this.activity.runOnUiThread(() -> deliverResult(this));
        int n2 = HeartbeatA + 113;
        HeartbeatB = n2 % 128;
        if (n2 % 2 == 0) {
            // deliberately throws NullPointerException
            int n3 = ((Object[]) null).length;
        }
    }
}
