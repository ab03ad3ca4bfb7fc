/*
 * Turns clicks into calls to the static AboutUsAct.onAgreementClick, passing the activity bound at
 * creation and the clicked view.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.view.View;

final class AboutUsClickListener implements View.OnClickListener {
    private final AboutUsAct activity;

    private AboutUsClickListener(AboutUsAct activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static View.OnClickListener create(AboutUsAct activity) {
        return new AboutUsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AboutUsAct.onAgreementClick(activity, view);
    }
}
