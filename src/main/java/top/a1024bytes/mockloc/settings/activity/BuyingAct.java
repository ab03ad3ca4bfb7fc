package top.a1024bytes.mockloc.settings.activity;

import android.os.Bundle;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Buying VIP time: the channels and the pay request.
 */
public class BuyingAct extends TopNavBarAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.title_buying);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buying;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }
}
