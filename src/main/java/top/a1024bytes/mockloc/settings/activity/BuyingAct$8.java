/*
 * Handles a click by calling BuyingAct's access$3900, dismissing its dialog and finishing the
 * activity. offset is never written here, so every click follows the same branch.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.app.Dialog;
import android.view.View;

class BuyingAct$8 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;

    final BuyingAct activity;
    final Dialog val$dialog;

    BuyingAct$8(BuyingAct act, Dialog dialog) {
        try {
            activity = act;
        } catch (NullPointerException e) {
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
        // Only counter changes here: 1 + 41 = 42.
        int next = offset + 41;
        counter = next % 128;
        // This runs before the dismiss. If it throws, the dialog stays open and the activity is
        // not finished.
        BuyingAct.access$3900(activity);
        val$dialog.dismiss();
        BuyingAct act = activity;

        int value = offset;
        // This equals offset + 0xb = 12, which is even, so case 91 just finishes the activity.
        next = (value ^ 0xb) + ((value & 0xb) << 1);
        counter = next % 128;
        switch (next % 2 != 0 ? 65 : 91) {
            case 65:
                act.finish();
                ((BuyingAct$8) null).superHashCode();
                break;
            default:
                act.finish();
                break;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
