package top.a1024bytes.mockloc.route.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

import app.prefs.ToastUtils;

class FollowMapClickListener implements BaiduMap.OnMapClickListener {
    final RouteStatusAct this$0;

    FollowMapClickListener(RouteStatusAct act) {
        try {
            this.this$0 = act;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A map click only shows a toast, and only when isFollowing returns true.
        if (RouteStatusAct.isFollowing(this.this$0)) {
            ToastUtils.show("\u8bf7\u5148\u70b9\u51fb\u53f3\u4e0b\u89d2\u7684\u8ddf\u968f\u6309\u94ae, \u5173\u95ed\u8ddf\u968f\u72b6\u6001.");
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Returning false leaves POI clicks unhandled by this listener.
        return false;
    }
}
