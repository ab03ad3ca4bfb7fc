/*
 * Stand-in for the Baidu map SDK's OnGetGeoCoderResultListener (the SDK is not served by any
 * registry): how GeoCoder hands back its answers.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
