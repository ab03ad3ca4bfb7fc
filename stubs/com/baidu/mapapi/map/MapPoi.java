/*
 * Stand-in for the Baidu map SDK's MapPoi (the SDK is not served by any registry): a labelled
 * place on the base map. The placeholder map shows no places, so none is ever handed out; the
 * type exists for BaiduMap.OnMapClickListener.onMapPoiClick.
 */
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
