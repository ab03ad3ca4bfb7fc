/*
 * Stand-in for the Baidu map SDK's MarkerOptions (the SDK is not served by any registry): where
 * a Marker added through BaiduMap.addOverlay stands.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay create() {
        return new Marker(position);
    }
}
