package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * Callback that posts onFailure to $4$4 and onResult to $4$3 on the UI thread. The text reaches
 * $4$3 unchanged.
 */
class AccountInfoAct$4
implements ReflectCallback {
    private static int death;
    private static int genderless;
    final AccountInfoAct activity;
    static {
        genderless = 1;
    }

    AccountInfoAct$4(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onFailure() {
        this.activity.runOnUiThread(new AccountInfoAct$4$4(this));
        int n = genderless;
        // This equals (genderless + 123) % 128; genderless is never written here, so death becomes
        // 124.
        death = (((n | 123) << 1) - (n ^ 123)) % 128;
    }

    @Override
    public void onResult(String string) {
        this.activity.runOnUiThread(new AccountInfoAct$4$3(this, string));
        int n = genderless;
        int n2 = ((n | 113) << 1) - (n ^ 113);
        death = n2 % 128;
        if (n2 % 2 != 0) {
            // deliberately throws NullPointerException
            int n3 = ((Object[]) null).length;
        }
    }
}
