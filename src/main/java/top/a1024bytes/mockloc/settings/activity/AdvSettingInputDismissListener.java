package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;

/**
 * Hides the input field's cursor once the dialog is dismissed. Unlike the other classes, its
 * counters start with initialState at 0.
 */
class AdvSettingInputDismissListener implements DialogInterface.OnDismissListener {
    // Rolling state counters.
    private static int initialState = 0;
    private static int lastState = 1;
    final AdvSettingAct this$0;

    AdvSettingInputDismissListener(final AdvSettingAct this$0) {
        try {
            this.this$0 = this$0;
        } catch (final ClassCastException ex) {
            throw ex;
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        final int state = initialState;
        // ((s | 0x2d) << 1) - (s ^ 0x2d) equals s + 0x2d. From 0 it gives 45.
        lastState = (((state | 0x2d) << 1) - (state ^ 0x2d)) % 128;
        AdvSettingAct.getInput(this.this$0).setCursorVisible(false);
        lastState = (initialState + 93) % 128;
    }
}
