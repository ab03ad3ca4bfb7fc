package com.baidu.mapapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app's map listeners rest on: load, drag and tap on the map view, reverse geocoding.
 * A plain Application: MyApp.onTerminate, which Robolectric calls after each test, exits the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapSdkTest {

    @Test
    public void dragMovesCentreAndTapReportsPointUnderFinger() {
        MapView view = new MapView(RuntimeEnvironment.getApplication());
        BaiduMap map = view.getMap();
        List<String> heard = new ArrayList<>();
        map.setOnMapLoadedCallback(() -> heard.add("loaded"));
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(30, 120), 12));
        view.layout(0, 0, 400, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loaded", heard.get(0));

        List<MapStatus> finished = new ArrayList<>();
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus s) { heard.add("start"); }
            public void onMapStatusChange(MapStatus s) { heard.add("change"); }
            public void onMapStatusChangeFinish(MapStatus s) { finished.add(s); }
        });
        List<LatLng> taps = new ArrayList<>();
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(LatLng p) { taps.add(p); }
            public boolean onMapPoiClick(MapPoi poi) { return false; }
        });

        // Finger drags 100 px to the right: the centre moves west by 100 px worth of longitude.
        touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, 250, 200);
        touch(view, MotionEvent.ACTION_MOVE, 300, 200);
        touch(view, MotionEvent.ACTION_UP, 300, 200);
        double step = 360.0 / (256 * Math.pow(2, 12));
        assertTrue(heard.contains("start") && heard.contains("change"));
        assertEquals(1, finished.size());
        assertEquals(30, finished.get(0).target.latitude, 1e-9);
        assertEquals(120 - 100 * step, finished.get(0).target.longitude, 1e-9);
        assertEquals(finished.get(0).target, map.getMapStatus().target);

        // A tap 100 px right of the centre reports the point there.
        touch(view, MotionEvent.ACTION_DOWN, 300, 200);
        touch(view, MotionEvent.ACTION_UP, 300, 200);
        assertEquals(1, taps.size());
        assertEquals(120, taps.get(0).longitude, 1e-9);
        assertEquals(1, finished.size());
    }

    @Test
    public void reverseGeocodeAnswersFromThePointWithNoCity() {
        GeoCoder coder = GeoCoder.newInstance();
        List<ReverseGeoCodeResult> results = new ArrayList<>();
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult r) { }
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult r) { results.add(r); }
        });
        assertTrue(coder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(31.2, 121.5))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31.200000, 121.500000", results.get(0).getAddress());
        assertEquals("", results.get(0).getAddressDetail().city);
        assertEquals("", results.get(0).getAddressDetail().street + results.get(0).getAddressDetail().streetNumber);
    }

    private static void touch(MapView view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
