/*
 * Stand-in for the Baidu map SDK's OverlayOptions (the SDK is not served by any registry): the
 * description of an overlay that BaiduMap.addOverlay turns into a Marker or Polyline.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
