package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * Callback that routes both outcomes through lambdas run on the UI thread; onResult ignores its
 * text.
 */
class AccountInfoAct$5
implements ReflectCallback {
    static int Constipation;
    static int ExperimentRetrospective;
    final AccountInfoAct activity;
    static {
        ExperimentRetrospective = 1;
    }

    AccountInfoAct$5(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    /**
     * This path always passes true to the activity.
     */
    static void access$2700(AccountInfoAct$5 callback) {
        int n = Constipation;
        ExperimentRetrospective = ((n & 99) + (n | 99)) % 128;
        AccountInfoAct.access$3600(callback.activity, true);
    }

    static void access$3300(AccountInfoAct$5 callback) {
        int n = ExperimentRetrospective;
        int n2 = ((n | 121) << 1) - (n ^ 121);
        Constipation = n2 % 128;
        // n2 equals n + 121: an even sum passes false, an odd one true. With
        // ExperimentRetrospective at its initial 1, n2 is 122 and false is passed.
        if (n2 % 2 == 0) {
            AccountInfoAct.access$3600(callback.activity, false);
        } else {
            AccountInfoAct.access$3600(callback.activity, true);
        }
        int n3 = Constipation;
        ExperimentRetrospective = ((n3 ^ 97) + ((n3 & 97) << 1)) % 128;
    }

    @Override
    public void onFailure() {
        int n = ExperimentRetrospective;
        int n2 = (n & 19) + (n | 19);
        Constipation = n2 % 128;
        this.activity.runOnUiThread(() -> access$3300(this));
        if (n2 % 2 != 0) {
            // deliberately throws ArithmeticException
            int n3 = 25 / 0;
        }
    }

    @Override
    public void onResult(String string) {
        int n = Constipation + 12 - 1;
        ExperimentRetrospective = n % 128;
        this.activity.runOnUiThread(() -> access$2700(this));
        int n2 = Constipation + 113;
        ExperimentRetrospective = n2 % 128;
        if (n2 % 2 == 0) {
            // deliberately throws NullPointerException
            int n3 = ((Object[]) null).length;
        }
    }
}
