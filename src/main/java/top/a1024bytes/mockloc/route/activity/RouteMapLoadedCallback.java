package top.a1024bytes.mockloc.route.activity;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;

class RouteMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    final RouteStatusAct this$0;

    RouteMapLoadedCallback(RouteStatusAct act) {
        this.this$0 = act;
    }

    @Override
    public void onMapLoaded() {
        RouteStatusAct act = this.this$0;
        Context context = RouteStatusAct.getContext(this.this$0);
        RouteStatusAct.LoadRouteTask task = new RouteStatusAct.LoadRouteTask(this.this$0, context, RouteStatusAct.getPkgName(this.this$0));
        // The task is stored in routePlan before it runs, so the activity keeps a reference to it.
        act.routePlan = task;
        this.this$0.routePlan.execute(new Object[0]);
    }
}
