package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;

import android.view.View;

/**
 * The ClickAction dialog is bound once at creation, so every click forwards that same dialog together with
 * the clicked view.
 */
final class BRClickListener implements View.OnClickListener {
    private final BRAct activity;
    private final ClickAction dialog;

    private BRClickListener(BRAct activity, ClickAction dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(BRAct activity, ClickAction dialog) {
        return new BRClickListener(activity, dialog);
    }

    @Override
    public void onClick(View view) {
        BRAct.onBackupConfirmed(activity, dialog, view);
    }
}
