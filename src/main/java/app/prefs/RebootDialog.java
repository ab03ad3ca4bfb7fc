package app.prefs;

import android.content.Context;
import android.view.View;

import top.a1024bytes.mockloc.R;

/**
 * Tells the user that hiding did not take and that a reboot or the FAQ helps; its button is the
 * confirm view.
 */
public class RebootDialog extends ClickAction {

    public RebootDialog(Context context) {
        super(context);
        setTitleText(R.string.reboot_dialog_title);
        setMessageText(R.string.reboot_dialog_message);
        setButtonText(R.string.reboot_dialog_confirm);
        getFooter().setVisibility(View.GONE);
    }

    public View getConfirmView() {
        return getButton();
    }
}
