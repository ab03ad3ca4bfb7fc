/*
 * Stand-in for the Baidu map SDK's LatLng (the SDK is not served by any registry): a latitude
 * and longitude pair, as the map stand-ins and the geocoder stand-in take and hand out.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
