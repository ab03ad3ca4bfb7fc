package top.a1024bytes.mockloc.base;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Forwards editor actions to BaseSearchAct through onSearchAction. It holds the activity for as long
 * as the listener is attached.
 */
final class SearchEditorListener implements TextView.OnEditorActionListener {
    private final BaseSearchAct act;
    // Branch counters stepped on every call; some parities deliberately throw.
    private static int branchState = 0;
    private static int branchSeed = 1;

    private SearchEditorListener(BaseSearchAct act) {
        try {
            this.act = act;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    /**
     * Only way to get an instance, because the constructor is private. Callers see only the
     * listener interface.
     */
    public static TextView.OnEditorActionListener create(BaseSearchAct act) {
        TextView.OnEditorActionListener listener;
        listener = new SearchEditorListener(act);
        int i = branchState + 7;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return listener;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        try {
            int i = branchSeed + 59;
            branchState = i % 128;
            // The result goes back to TextView. Returning true marks the action as consumed, so
            // the default editor handling is skipped.
            boolean handled = BaseSearchAct.onSearchAction(this.act, view, actionId, keyEvent);
            if (i % 2 != 0) {
                int i2 = 16 / 0;
            }
            return handled;
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
