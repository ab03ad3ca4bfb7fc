package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Dismiss listener that hides the text cursor of the activity field returned by access$3800 once
 * the dialog closes.
 */
class AccountInfoAct$1
implements DialogInterface.OnDismissListener {
    private static int IntensityA;
    private static int IntensityB;
    final AccountInfoAct activity;
    static {
        IntensityB = 1;
    }

    AccountInfoAct$1(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // IntensityA is never written here, so n stays 0; the sum equals n + 5.
        int n = IntensityA;
        IntensityB = ((n ^ 5) + ((n & 5) << 1)) % 128;
        EditText editText = AccountInfoAct.access$3800(this.activity);
        editText.setCursorVisible(false);
        int n2 = IntensityA;
        int n3 = ((n2 | 49) << 1) - (n2 ^ 49);
        IntensityB = n3 % 128;
        if (n3 % 2 == 0) {
            // deliberately throws NullPointerException
            int n4 = ((Object[]) null).length;
        }
    }
}
