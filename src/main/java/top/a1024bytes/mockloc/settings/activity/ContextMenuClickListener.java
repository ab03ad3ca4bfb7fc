package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a context-menu click to BRAct, along with the ClickAction dialog and adapter position info
 * captured when the listener was made.
 */
final class ContextMenuClickListener implements View.OnClickListener {

    // Rolling counters whose parity selects between branches.
    private static int sLastIndex = 0;
    private static int sNextIndex = 1;

    private final BRAct activity;
    private final ClickAction dialog;
    private final AdapterView.AdapterContextMenuInfo menuInfo;

    private ContextMenuClickListener(BRAct act, ClickAction dialog, AdapterView.AdapterContextMenuInfo info) {
        this.activity = act;
        this.dialog = dialog;
        this.menuInfo = info;
    }

    public static View.OnClickListener create(BRAct act, ClickAction dialog, AdapterView.AdapterContextMenuInfo info) {
        ContextMenuClickListener listener = new ContextMenuClickListener(act, dialog, info);
        // The counters are static, so all instances share them. Starting from 0, this gives 71,
        // which is stored as 71 % 128.
        int i = sLastIndex + 71;
        sNextIndex = i % 128;
        if (i % 2 == 0) {
        }
        return listener;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        int i = sNextIndex + 86 - 1;
        sLastIndex = i % 128;
        int i2 = i % 2;
        BRAct.onMenuActionConfirmed(activity, dialog, menuInfo, view);
        int i3 = sLastIndex;
        // (a & b) + (a | b) equals a + b, so this is sLastIndex + 125. For example, 3 gives 128,
        // which is stored as 0.
        int i4 = (i3 & 125) + (i3 | 125);
        sNextIndex = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }
}
