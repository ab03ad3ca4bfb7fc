/*
 * Handles a click by dismissing its dialog and starting a new ShowDialogTask on the activity.
 * counter is never written here, so every click takes the same path.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.app.Dialog;
import android.view.View;

class BuyingAct$6 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct activity;
    final Dialog val$dialog;

    BuyingAct$6(BuyingAct act, Dialog dialog) {
        try {
            try {
                activity = act;
            } catch (Exception e) {
                throw e;
            }
            try {
                val$dialog = dialog;
            } catch (NumberFormatException e) {
                throw e;
            }
        } catch (Throwable undeclared$) {
            // Only the two field assignments are inside this try. Anything caught is passed on
            // unchanged by rethrow.
            throw rethrow(undeclared$);
        }
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the task is created, so it stays closed even if creating
        // or starting the task fails.
        val$dialog.dismiss();
        BuyingAct.ShowDialogTask task = activity.new ShowDialogTask();
        // Only offset changes here. counter stays 0.
        int next = counter + 115;
        offset = next % 128;
        task.execute(new Void[0]);

        int value = counter;
        // 0 + 0x45 = 69 is odd, so the default case returns.
        next = ((value | 0x45) << 1) - (value ^ 0x45);
        offset = next % 128;
        switch (next % 2 == 0 ? 81 : 58) {
            case 81:
                ((BuyingAct$6) null).superHashCode();
                return;
            default:
                return;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
