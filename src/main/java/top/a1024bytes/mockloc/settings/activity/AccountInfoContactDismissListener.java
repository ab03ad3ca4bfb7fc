package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Dismiss listener that hides the text cursor of the activity field returned by getContactInput once
 * the dialog closes.
 */
class AccountInfoContactDismissListener
implements DialogInterface.OnDismissListener {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoAct activity;
    static {
        HeartbeatB = 1;
    }

    AccountInfoContactDismissListener(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // HeartbeatA is never written here, so n stays 0; the sum equals n + 5.
        int n = HeartbeatA;
        HeartbeatB = ((n ^ 5) + ((n & 5) << 1)) % 128;
        EditText editText = AccountInfoAct.getContactInput(this.activity);
        editText.setCursorVisible(false);
        int n2 = HeartbeatA;
        int n3 = ((n2 | 49) << 1) - (n2 ^ 49);
        HeartbeatB = n3 % 128;
        if (n3 % 2 == 0) {
            // deliberately throws NullPointerException
            int n4 = ((Object[]) null).length;
        }
    }
}
