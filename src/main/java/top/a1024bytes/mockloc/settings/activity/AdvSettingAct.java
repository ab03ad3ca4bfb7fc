package top.a1024bytes.mockloc.settings.activity;

import android.os.Bundle;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Advanced settings (soft reboot through root). A placeholder screen until its issue writes it
 * from AdvSettingAct$1/$2.
 */
public class AdvSettingAct extends TopNavBarAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.setting_advanced);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }
}
