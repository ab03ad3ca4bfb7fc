package top.a1024bytes.mockloc.settings.activity;

import app.prefs.TextDialog;

import android.view.View;

/**
 * The TextDialog is bound once at creation, so every click forwards that same dialog together with
 * the clicked view.
 */
final class BRClickListener implements View.OnClickListener {
    private final BRAct activity;
    private final TextDialog target;

    private BRClickListener(BRAct activity, TextDialog target) {
        this.activity = activity;
        this.target = target;
    }

    public static View.OnClickListener create(BRAct activity, TextDialog target) {
        return new BRClickListener(activity, target);
    }

    @Override
    public void onClick(View view) {
        BRAct.access$4300(activity, target, view);
    }
}
