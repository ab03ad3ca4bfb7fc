package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Dismiss listener that sets the cursor visibility of the field returned by getEmailInput.
 */
class AccountInfoEmailDismissListener
implements DialogInterface.OnDismissListener {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoAct activity;
    static {
        HeartbeatB = 1;
    }

    AccountInfoEmailDismissListener(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // HeartbeatA is never written here, so n stays 0 and n2 is 115. That is odd, so the
        // cursor is hidden.
        int n = HeartbeatA;
        int n2 = (n ^ 115) + ((n & 115) << 1);
        HeartbeatB = n2 % 128;
        EditText editText = AccountInfoAct.getEmailInput(this.activity);
        if (n2 % 2 == 0) {
            editText.setCursorVisible(true);
        } else {
            editText.setCursorVisible(false);
        }
    }
}
