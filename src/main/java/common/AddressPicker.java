package common;

import app.prefs.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Searches the address of a map point through the map SDK's geocoder and hands it to its
 * listener on the main thread; a failed search hands over an address with no text.
 */
public class AddressPicker implements OnGetGeoCoderResultListener {
    private final GeoCoder geoCoder = GeoCoder.newInstance();
    private final Listener listener;

    public interface Listener {
        void onAddressPicked(Address address);
    }

    public AddressPicker(Listener listener) {
        this.listener = listener;
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    public void pick(LatLng point) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    /**
     * Drops the geocoder; no answer comes after this.
     */
    public void destroy() {
        geoCoder.destroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.getAddressDetail() == null) {
            listener.onAddressPicked(new Address(null, null, null));
            return;
        }
        ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
        listener.onAddressPicked(new Address(detail.city, result.getAddress(), detail.street + detail.streetNumber));
    }
}
