/*
 * Sends each click to the static MHAct.onDeleteClick with the activity fixed at creation and the
 * clicked view.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.view.View;

final class MHActClickListener implements View.OnClickListener {
    private final MHAct activity;

    private MHActClickListener(MHAct activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static View.OnClickListener create(MHAct activity) {
        return new MHActClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MHAct.onDeleteClick(activity, view);
    }
}
