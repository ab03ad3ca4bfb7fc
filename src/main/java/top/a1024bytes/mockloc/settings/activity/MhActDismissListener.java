/*
 * Builds a dismiss listener for one MHAct, which outside this class can only be obtained through
 * create because the constructor is private. Both create and onDismiss update two static counters.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;

/**
 * Dismissal is forwarded to MHAct.reloadRecords together with the dismissed dialog.
 */
final class MhActDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Never assigned in this class, so it stays 0 and every calculation below starts from 0.
     */
    private static int lastState = 0;
    private static int nextState = 1;
    private final MHAct activity;

    private MhActDismissListener(MHAct activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(MHAct activity) {
        MhActDismissListener t = new MhActDismissListener(activity);
        int i = lastState;
        // (i | 57) + (i & 57) equals i + 57, so from 0 this is 57, which is odd: z is false and
        // nextState becomes 57.
        int i2 = (i | 57) + (i & 57);
        int i3 = i2 % 128;
        nextState = i3;
        boolean z = i2 % 2 == 0;
        if (z) {
            int i4 = 85 / 0;
        } else {
        }
        return t;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        int i = lastState;
        int i2 = i | 83;
        // Twice the OR minus the XOR equals i + 83, so nextState becomes 83 and the empty parity
        // check is passed.
        int i3 = (i2 << 1) - (i ^ 83);
        int i4 = i3 % 128;
        nextState = i4;
        if (i3 % 2 != 0) {
        }
        try {
            MHAct act = this.activity;
            try {
                MHAct.reloadRecords(act, dialog);
                int i5 = lastState;
                int i6 = i5 ^ 47;
                int i7 = (i5 & 47) << 1;
                // XOR plus the shifted AND equals i + 47, so i8 is 47, which is odd; the method
                // ends after the try rather than at the early return.
                int i8 = (i6 + i7) % 128;
                nextState = i8;
                if (i8 % 2 == 0) {
                    return;
                }
            } catch (IllegalStateException e) {
                throw e;
            }
        } catch (NullPointerException e2) {
            throw e2;
        }
    }
}
