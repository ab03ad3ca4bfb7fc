/*
 * Hides the cursor in the old, new and confirm password fields when the dialog is dismissed,
 * reading each field through its AccountInfoAct getter.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;

class AccountInfoPasswordDismissListener
implements DialogInterface.OnDismissListener {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoAct activity;
    static {
        // Unlike the sibling classes, this class seeds HeartbeatA rather than HeartbeatB, so the
        // first n below is 88.
        HeartbeatA = 1;
    }

    AccountInfoPasswordDismissListener(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int n = HeartbeatA + 88 - 1;
        HeartbeatB = n % 128;
        AccountInfoAct.getOldPasswordInput(this.activity).setCursorVisible(false);
        AccountInfoAct.getNewPasswordInput(this.activity).setCursorVisible(false);
        int n2 = HeartbeatA + 96 - 1;
        HeartbeatB = n2 % 128;
        AccountInfoAct.getConfirmPasswordInput(this.activity).setCursorVisible(false);
        int n3 = HeartbeatB + 22 - 1;
        HeartbeatA = n3 % 128;
    }
}
