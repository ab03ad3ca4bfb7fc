/*
 * Stand-in for the Baidu map SDK's GeoCodeResult (the SDK is not served by any registry): the
 * answer to a forward (address to point) lookup. The GeoCoder stand-in offers no forward lookup,
 * so none is ever made; the type exists for OnGetGeoCoderResultListener.
 */
package com.baidu.mapapi.search.geocode;

public final class GeoCodeResult {
    private GeoCodeResult() {
    }
}
