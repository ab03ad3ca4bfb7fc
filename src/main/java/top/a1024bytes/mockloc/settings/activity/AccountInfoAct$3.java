package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * Callback that posts both outcomes to the UI thread. onFailure builds $3$5 and onResult builds
 * $3$2, which carries the text.
 */
class AccountInfoAct$3
implements ReflectCallback {
    private static int ShareSitting;
    private static int kissGlance;
    final AccountInfoAct activity;
    static {
        kissGlance = 1;
    }

    AccountInfoAct$3(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onFailure() {
        AccountInfoAct accountInfoAct = this.activity;
        AccountInfoAct$3$5 runnable = new AccountInfoAct$3$5(this);
        int n = kissGlance;
        // This equals (kissGlance + 87) % 128. kissGlance is never written here and stays 1, so
        // ShareSitting becomes 88.
        ShareSitting = (((n | 87) << 1) - (n ^ 87)) % 128;
        accountInfoAct.runOnUiThread(runnable);
        int n2 = kissGlance + 95;
        ShareSitting = n2 % 128;
        if (n2 % 2 != 0) {
            // deliberately throws NullPointerException
            int n3 = ((Object[]) null).length;
        }
    }

    @Override
    public void onResult(String string) {
        AccountInfoAct accountInfoAct = this.activity;
        AccountInfoAct$3$2 runnable = new AccountInfoAct$3$2(this, string);
        int n = kissGlance;
        ShareSitting = ((n & 65) + (n | 65)) % 128;
        accountInfoAct.runOnUiThread(runnable);
        int n2 = kissGlance + 113;
        ShareSitting = n2 % 128;
    }
}
