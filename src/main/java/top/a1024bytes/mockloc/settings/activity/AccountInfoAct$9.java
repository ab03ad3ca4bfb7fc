package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;

/**
 * Dismiss listener that hides the cursor in three activity fields once the dialog closes.
 */
class AccountInfoAct$9
implements DialogInterface.OnDismissListener {
    private static int CaringFair;
    private static int GovernmentConquest;
    final AccountInfoAct activity;
    static {
        CaringFair = 1;
    }

    AccountInfoAct$9(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int n = CaringFair + 88 - 1;
        GovernmentConquest = n % 128;
        // Each field is cleared on its own. The counter updates between these calls do not change
        // which fields are touched.
        AccountInfoAct.access$4400(this.activity).setCursorVisible(false);
        AccountInfoAct.access$3300(this.activity).setCursorVisible(false);
        int n2 = CaringFair + 96 - 1;
        GovernmentConquest = n2 % 128;
        AccountInfoAct.access$2700(this.activity).setCursorVisible(false);
        int n3 = GovernmentConquest + 22 - 1;
        CaringFair = n3 % 128;
    }
}
