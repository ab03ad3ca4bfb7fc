/*
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (the SDK is not served by any registry).
 * Built from the asked point alone: the address is the point's latitude and longitude, and the
 * address parts (city, street, number) are empty, since no place data is at hand.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public final class ReverseGeoCodeResult {

    /** The parts of an address; empty strings where nothing is known. */
    public static final class AddressComponent {
        public String city = "";
        public String street = "";
        public String streetNumber = "";
    }

    private final String address;
    private final AddressComponent addressDetail = new AddressComponent();

    ReverseGeoCodeResult(LatLng location) {
        address = String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude);
    }

    /** The address text: "latitude, longitude" with six decimals. */
    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
