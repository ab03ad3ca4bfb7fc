/*
 * Stand-in for the Baidu map SDK's BaiduMap (the SDK is not served by any registry). It holds
 * the map status (centre and zoom), the markers and polylines on the map, and the app's
 * listeners. Drags and taps on its MapView move the centre or report the point under the finger,
 * as the touch events come in; setMapStatus/animateMapStatus move it at once and tell the status
 * listener afterwards, on the main thread, as the SDK does. Screen and map points are related by a
 * plain linear projection around the centre (256 pixels span 360 degrees at zoom 0).
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    /** Told when the map centre or zoom starts to change, changes, and comes to rest. */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** Told of a tap on the map, with the point under the finger. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    /** Told once the map view has been laid out and can be drawn. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Moves the map; the status listener hears start, change and finish afterwards. */
    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        view.invalidate();
        MapStatus moved = status;
        handler.post(() -> {
            OnMapStatusChangeListener listener = statusListener;
            if (listener != null) {
                listener.onMapStatusChangeStart(moved);
                listener.onMapStatusChange(moved);
                listener.onMapStatusChangeFinish(moved);
            }
        });
    }

    /** The placeholder has no animation: the same as setMapStatus. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** The callback runs once the view is laid out, or soon after this call if it already is. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Takes every marker and polyline off the map. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.invalidate();
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.invalidate();
    }

    /** Called by the view after its first layout. */
    void laidOut() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(() -> {
            if (loadedCallback != null) {
                loadedCallback.onMapLoaded();
            }
        });
    }

    /** Degrees of longitude per pixel at the current zoom. */
    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, status.zoom));
    }

    /** The map point under a view pixel. */
    LatLng fromScreen(float x, float y) {
        double step = degreesPerPixel();
        double latitude = status.target.latitude
                - (y - view.getHeight() / 2f) * step * Math.cos(Math.toRadians(status.target.latitude));
        double longitude = status.target.longitude + (x - view.getWidth() / 2f) * step;
        return new LatLng(latitude, longitude);
    }

    /** The view pixel of a map point, as {x, y}. */
    float[] toScreen(LatLng point) {
        double step = degreesPerPixel();
        float x = (float) ((point.longitude - status.target.longitude) / step + view.getWidth() / 2f);
        float y = (float) (view.getHeight() / 2f - (point.latitude - status.target.latitude)
                / (step * Math.cos(Math.toRadians(status.target.latitude))));
        return new float[] {x, y};
    }

    void dragStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
    }

    /** Moves the map content by the finger's move, so the centre moves the other way. */
    void dragBy(float dx, float dy) {
        status = new MapStatus(fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy), status.zoom);
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    void dragEnd() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    void tap(float x, float y) {
        if (clickListener != null) {
            clickListener.onMapClick(fromScreen(x, y));
        }
    }
}
