/*
 * Handles a click by dismissing its message dialog and nothing else. The counters are advanced so
 * that the copy chosen is the plain dismiss.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.MessageDialog;

import android.view.View;

class BuyingAct$4 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct activity;
    final MessageDialog val$dialog;

    BuyingAct$4(BuyingAct act, MessageDialog dialog) {
        try {
            activity = act;
        } catch (IllegalStateException e) {
            throw e;
        }

        try {
            val$dialog = dialog;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        int value = counter;
        // This equals counter + 0x73: 0 + 115 = 115, which is odd, so case 32 dismisses the
        // dialog.
        int next = (value & 0x73) + (value | 0x73);
        offset = next % 128;
        switch (next % 2 == 0 ? 79 : 32) {
            case 32:
                val$dialog.dismiss();
                break;
            default:
                val$dialog.dismiss();
                ((BuyingAct$4) null).superHashCode();
                break;
        }

        // offset + 55: 115 + 55 = 170, so counter is 42, which is even, and case 0 returns.
        // counter is kept even from click to click, so this check stays even.
        next = offset + 56 - 1;
        counter = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                break;
        }
        ((BuyingAct$4) null).superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
