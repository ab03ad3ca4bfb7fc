package top.a1024bytes.mockloc.settings.activity;

import android.os.Bundle;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * One app's mock settings in detail, opened for the package in the "pkgName" extra.
 */
public class AMDAct extends TopNavBarAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.title_app_mock_detail);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_mock_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }
}
