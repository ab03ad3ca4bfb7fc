package top.a1024bytes.mockloc.settings.activity;

import android.os.Bundle;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Logging in with an account on the app's server.
 */
public class SignUpAct extends TopNavBarAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.title_sign_up);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }
}
