/*
 * Wraps an MHAct and a ClickAction so that each click on a view reaches MHAct.handleClick together
 * with the clicked view. Both createListener and onClick update two static counters that all
 * listeners share.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;

import android.view.View;

/**
 * Binds an MHAct and a ClickAction dialog to one click. The constructor is private, so instances come only
 * from createListener.
 */
final class ActionClickListener implements View.OnClickListener {
    // Rolling state counters; some parities deliberately throw.
    private static int initialState = 0;
    private static int lastState = 1;
    private final MHAct activity;
    private final ClickAction dialog;

    private ActionClickListener(final MHAct activity, final ClickAction dialog) {
        try {
            this.activity = activity;
            try {
                this.dialog = dialog;
            } catch (final IllegalArgumentException ex) {
                throw ex;
            }
        } catch (final RuntimeException ex2) {
            throw ex2;
        }
    }

    /**
     * Returns the new listener typed as View.OnClickListener; the counter step that follows leaves
     * the captured fields untouched.
     */
    public static View.OnClickListener createListener(final MHAct mhAct, final ClickAction textDialog) {
        final ActionClickListener onClickListener = new ActionClickListener(mhAct, textDialog);
        final int initialState = ActionClickListener.initialState;
        // (a & b) + (a | b) equals a + b, so this is initialState + 0x71; from 0 it gives 113.
        final int n = (initialState & 0x71) + (initialState | 0x71);
        try {
            ActionClickListener.lastState = n % 128;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return onClickListener;
    }

    @Override
    public void onClick(final View view) {
        final int n = ActionClickListener.initialState + 28 - 1;
        ActionClickListener.lastState = n % 128;
        // Hands the whole click over, including the view that was tapped; the listener keeps no
        // state beyond its two fields.
        MHAct.handleClick(this.activity, this.dialog, view);
        final int lastState = ActionClickListener.lastState;
        int n2;
        try {
            // Doubling (a | b) and subtracting (a ^ b) also gives a + b, so n3 is lastState +
            // 0x19.
            n2 = (lastState | 0x19) << 1;
        } catch (IllegalArgumentException e) {
            throw e;
        }
        final int n3 = n2 - (lastState ^ 0x19);
        try {
            ActionClickListener.initialState = n3 % 128;
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        }
        if (n3 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
