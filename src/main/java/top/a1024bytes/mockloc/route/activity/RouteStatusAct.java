package top.a1024bytes.mockloc.route.activity;

import android.os.Bundle;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * One app's route on the map, and starting and stopping its run (the "pkgName" extra).
 */
public class RouteStatusAct extends TopNavBarAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.title_route_status);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_status;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }
}
