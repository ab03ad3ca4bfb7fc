package top.a1024bytes.mockloc.spec.activity;

import app.Prefs;
import app.prefs.ClickAction;

import android.view.View;

/**
 * Stores the activity's current value through Prefs, then closes the dialog.
 */
class SaveLocationClickListener implements View.OnClickListener {
    // Call counters; some states take a path that throws.
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    final ChooseLocationAct activity;
    final ClickAction dialog;

    SaveLocationClickListener(ChooseLocationAct activity, ClickAction dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int state = (stateIndexB ^ 19) + ((stateIndexB & 19) << 1);
        stateIndexA = state % 128;
        // Saving comes first, so the value is written before any dismissal.
        Prefs.getInstance().save(ChooseLocationAct.getChosenLocation(this.activity));
        // (x & 67) + (x | 67) equals x + 67. For x = 1: 1 + 67 = 68.
        int state1 = (stateIndexA & 67) + (stateIndexA | 67);
        stateIndexB = state1 % 128;
        // Both branches dismiss the dialog after the save.
        if (state1 % 2 != 0) {
            this.dialog.dismiss();
        } else {
            this.dialog.dismiss();
            Object[] objArr = null;
            int length = objArr.length;
        }
        int state2 = (stateIndexB ^ 53) + ((stateIndexB & 53) << 1);
        stateIndexA = state2 % 128;
        if (state2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
