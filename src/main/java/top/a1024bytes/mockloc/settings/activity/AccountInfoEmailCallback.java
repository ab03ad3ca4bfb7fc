package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * Callback that posts both outcomes to the UI thread. onFailure builds AccountInfoEmailFailureTask
 * and onResult builds AccountInfoEmailReplyTask, which carries the text.
 */
class AccountInfoEmailCallback
implements ReflectCallback {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoAct activity;
    static {
        HeartbeatB = 1;
    }

    AccountInfoEmailCallback(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onFailure() {
        AccountInfoAct accountInfoAct = this.activity;
        AccountInfoEmailFailureTask runnable = new AccountInfoEmailFailureTask(this);
        int n = HeartbeatB;
        // This equals (HeartbeatB + 87) % 128. HeartbeatB is never written here and stays 1, so
        // HeartbeatA becomes 88.
        HeartbeatA = (((n | 87) << 1) - (n ^ 87)) % 128;
        accountInfoAct.runOnUiThread(runnable);
        int n2 = HeartbeatB + 95;
        HeartbeatA = n2 % 128;
        if (n2 % 2 != 0) {
            // deliberately throws NullPointerException
            int n3 = ((Object[]) null).length;
        }
    }

    @Override
    public void onResult(String string) {
        AccountInfoAct accountInfoAct = this.activity;
        AccountInfoEmailReplyTask runnable = new AccountInfoEmailReplyTask(this, string);
        int n = HeartbeatB;
        HeartbeatA = ((n & 65) + (n | 65)) % 128;
        accountInfoAct.runOnUiThread(runnable);
        int n2 = HeartbeatB + 113;
        HeartbeatA = n2 % 128;
    }
}
