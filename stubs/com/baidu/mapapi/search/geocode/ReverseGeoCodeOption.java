/*
 * Stand-in for the Baidu map SDK's ReverseGeoCodeOption (the SDK is not served by any registry):
 * the point that GeoCoder.reverseGeoCode is asked about.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public final class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
