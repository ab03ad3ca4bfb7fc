package top.a1024bytes.mockloc.settings.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Advanced settings: the soft reboot row (AdvSettingRebootListener runs it through the root
 * shell), an input dialog, whose field hides its cursor once the dialog closes
 * (AdvSettingInputDismissListener), and the hide-apps screen.
 */
public class AdvSettingAct extends TopNavBarAct {
    private EditText input;
    private Dialog inputDialog;

    static EditText getInput(AdvSettingAct act) {
        return act.input;
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.title_adv_setting);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adv_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findView(R.id.soft_reboot_view).setOnClickListener(new AdvSettingRebootListener(this));
        inputDialog = new Dialog(this);
        inputDialog.setContentView(R.layout.dialog_adv_input);
        input = (EditText) inputDialog.findViewById(R.id.adv_input);
        inputDialog.setOnDismissListener(new AdvSettingInputDismissListener(this));
        findView(R.id.adv_input_view).setOnClickListener(v -> inputDialog.show());
        // Nothing else opens the hide-apps screen.
        findView(R.id.hide_apps_view).setOnClickListener(v -> startActivity(new Intent(this, HAAct.class)));
    }
}
