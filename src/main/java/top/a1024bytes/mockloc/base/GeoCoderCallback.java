/*
 * Receives Baidu reverse-geocoding results (coordinates to address) and turns each one into an
 * Address stored on the owning BaseSearchAct. Blank city, address or street values are filled in
 * from the city, and a null result yields the search-failed text in every field. It then hides the
 * activity's progress bar and shows the address as a toast.
 */
package top.a1024bytes.mockloc.base;

import app.prefs.Address;
import common.StringUtils;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;

/**
 * 逆地理编码回调（坐标查地址）
 */

class GeoCoderCallback implements OnGetGeoCoderResultListener {
    /**
     * The activity whose progress bar, toast and address field are written on every
     * reverse-geocode result.
     */
    final BaseSearchAct dispatcher;

    GeoCoderCallback(BaseSearchAct dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Forward geocoding (address to coordinates) results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        Address address;
        // 防空
        if (null != reverseGeoCodeResult && null != reverseGeoCodeResult.getAddressDetail()) {
            String city = reverseGeoCodeResult.getAddressDetail().city;
            String addressText = reverseGeoCodeResult.getAddress();
            // Street and number are joined with no separator, so "Main Rd" and "12" give "Main
            // Rd12".
            String street = new StringBuilder()
                    .append(reverseGeoCodeResult.getAddressDetail().street)
                    .append(reverseGeoCodeResult.getAddressDetail().streetNumber)
                    .toString();
            // 无城市信息时视为海外
            if (StringUtils.isBlank(city)) {
                city = "海外";
            }
            // These fall-backs run after the overseas default, so no field is left blank; a result
            // with empty city and street gets the overseas label in both.
            if (StringUtils.isBlank(addressText)) {
                addressText = city;
            }
            if (StringUtils.isBlank(street)) {
                street = city;
            }
            address = new Address(city, addressText, street);
        } else {
            // A null result or null detail puts the search-failed text in all three fields.
            address = new Address(MyApp.getResString(R.string.search_failed),
                    MyApp.getResString(R.string.search_failed),
                    MyApp.getResString(R.string.search_failed));
        }
        String displayString = address.toDisplayString();
        this.dispatcher.pb_search.setVisibility(View.GONE);
        // This covers the case where toDisplayString returns an empty string.
        if (TextUtils.isEmpty(displayString)) {
            displayString = MyApp.getResString(R.string.search_failed);
        }
        dispatcher.showToastDefaultStyle(displayString);
        // The address is stored even when the lookup failed, after the toast has been shown.
        this.dispatcher.address = address;
    }
}
