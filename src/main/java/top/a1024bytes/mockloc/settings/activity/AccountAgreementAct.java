package top.a1024bytes.mockloc.settings.activity;

import android.os.Bundle;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The user agreement, opened from the welcome screen and from the about screen.
 */
public class AccountAgreementAct extends TopNavBarAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.title_agreement);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }
}
