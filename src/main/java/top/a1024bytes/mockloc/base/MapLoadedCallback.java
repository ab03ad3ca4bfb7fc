/*
 * Runs once the Baidu map has loaded: it refreshes the owning activity's map and then positions
 * the camera. The first source found wins, in this order: a saved config location (also recorded
 * as pendingPoint), then the current point's center, then the default latitude, longitude and zoom
 * from string resources. Each branch returns, so only one positioning happens.
 */
package top.a1024bytes.mockloc.base;

import app.prefs.GeoPoint;
import common.StringUtils;

import com.baidu.mapapi.map.BaiduMap;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;

class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    final BaseSearchAct dispatcher;

    MapLoadedCallback(BaseSearchAct dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onMapLoaded() {
        this.dispatcher.refreshMap();
        if (null != this.dispatcher.config) {
            // pendingPoint is set only when a config location is used.
            this.dispatcher.pendingPoint = this.dispatcher.config.location;
            this.dispatcher.moveCamera(this.dispatcher.config.location, false);
            return;
        }
        if (null != dispatcher.point) {
            this.dispatcher.moveCamera(this.dispatcher.point.center, false);
            return;
        }
        String latitude = MyApp.getResString(R.string.default_latiude);
        String longitude = MyApp.getResString(R.string.default_lontitude);
        String zoomText = MyApp.getResString(R.string.default_zoom);
        // Zoom stays at 18 when the resource is empty or not an integer; for example, "abc" keeps
        // 18.
        int zoom = 18;
        if (!StringUtils.isEmpty(zoomText)) {
                try {
                    zoom = Integer.parseInt(zoomText);
                } catch (NumberFormatException numberFormatException) {
                    // 解析失败时保留默认缩放级别
                }
            }
        // Latitude and longitude have no fallback, so a non-numeric resource string throws
        // NumberFormatException here.
        this.dispatcher.setLocation(new GeoPoint(Double.valueOf(latitude), Double.valueOf(longitude)), zoom, false);
    }
}
