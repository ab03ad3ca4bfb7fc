/*
 * Stand-in for the Baidu map SDK's MapStatus (the SDK is not served by any registry): the
 * centre and zoom level of a map, as BaiduMap reports them to its listeners.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    /** The point at the centre of the map view. */
    public final LatLng target;
    /** Zoom level; one level up halves the span of the view. */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
