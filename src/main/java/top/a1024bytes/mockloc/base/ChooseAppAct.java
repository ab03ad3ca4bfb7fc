package top.a1024bytes.mockloc.base;

import android.os.Bundle;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Picks installed apps; with isSingleSelect one app, handed back in the "data" extra; the apps in "noShowsApps" are left out.
 */
public class ChooseAppAct extends TopNavBarAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.title_choose_app);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_app;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }
}
