package top.a1024bytes.mockloc.route.activity;

import android.os.Bundle;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Editing the points of a route on the map; hands the route back in the "routeInfo" extra.
 */
public class RouteEditAct extends TopNavBarAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.title_route_edit);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_edit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }
}
