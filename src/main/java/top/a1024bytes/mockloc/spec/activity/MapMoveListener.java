package top.a1024bytes.mockloc.spec.activity;

import app.prefs.GeoPoint;

import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * Hides the location panel while the map is being dragged, then shows it again with the map centre
 * once movement stops.
 */
class MapMoveListener implements BaiduMap.OnMapStatusChangeListener {
    // Call counters; their parity picks between the branches below.
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    final ChooseLocationAct activity;

    MapMoveListener(ChooseLocationAct activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        int state = stateIndexB + 3;
        stateIndexA = state % 128;
        if (state % 2 == 0) {
            // The panel leaves the layout while the map moves.
            ChooseLocationAct.getSearchPanel(this.activity).layout.setVisibility(View.GONE);
        } else {
            ChooseLocationAct.getSearchPanel(this.activity).layout.setVisibility(83);
        }
        int state1 = stateIndexA + 63;
        stateIndexB = state1 % 128;
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // The status target is the map centre at rest, which becomes the chosen point.
        GeoPoint point = new GeoPoint(mapStatus.target.latitude, mapStatus.target.longitude);
        int state = stateIndexB + 63;
        stateIndexA = state % 128;
        LinearLayout layout = ChooseLocationAct.getSearchPanel(this.activity).layout;
        // The panel returns before it is given the new point.
        layout.setVisibility(View.VISIBLE);
        ChooseLocationAct.getSearchPanel(this.activity).setLocation(point);
        // (x ^ 45) + ((x & 45) << 1) equals x + 45. For x = 2: 47 + 0 = 47.
        int state1 = (stateIndexA ^ 45) + ((stateIndexA & 45) << 1);
        stateIndexB = state1 % 128;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        int state = stateIndexB + 31;
        stateIndexA = state % 128;
    }
}
