package top.a1024bytes.mockloc.base;

import app.Prefs;
import app.prefs.Address;
import app.prefs.ResultCallback;
import app.prefs.DaoManager;
import app.prefs.GeoPoint;
import app.prefs.PluginInfo;
import app.prefs.SearchPanel;
import app.prefs.TargetHolder;
import app.prefs.ToastUtils;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import java.util.ArrayList;
import java.util.List;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;
import top.a1024bytes.mockloc.db.dao.SearchHistoryEntityDao;

/**
 * A map screen with a search: the coordinate fields (SearchPanel) search on the keyboard's
 * action, each search goes to the search history (shown under the fields, cleared by its button),
 * and the found point is marked, shown and reverse geocoded. The map opens at the saved location
 * (Prefs), else at the last target's point, else at the default_* strings. It is the
 * "dispatcher" whose fields and methods GeoCoderCallback, MapLoadedCallback and CallbackRunnable
 * use.
 */
public abstract class BaseSearchAct extends TopNavBarAct {
    /** Shown while a reverse geocode runs. */
    public View pb_search;
    /** The address last found by reverse geocoding. */
    public Address address;
    /** The saved location, or null while none was saved. */
    public Prefs config;
    /** The point searched for (marked on the map). */
    public GeoPoint pendingPoint;
    /** The app and point last set from the home map, or null. */
    public TargetHolder.Target point;

    protected BaiduMap baiduMap;
    protected SearchPanel searchPanel;
    private GeoCoder geoCoder;
    private ListView historyView;
    private List<PluginInfo> history = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        baiduMap = ((MapView) findView(R.id.map_view)).getMap();
        pb_search = findView(R.id.pb_search);
        searchPanel = new SearchPanel((LinearLayout) findView(R.id.search_panel),
                (EditText) findView(R.id.search_lat), (EditText) findView(R.id.search_lon));
        ((TextView) findView(R.id.search_lon)).setOnEditorActionListener(SearchEditorListener.create(this));
        findView(R.id.search_clear).setOnClickListener(new ClearHistoryClickListener(this));
        historyView = (ListView) findView(R.id.search_history);
        historyView.setOnItemClickListener((parent, view, position, id) -> search(history.get(position).getKeyword()));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new GeoCoderCallback(this));
        if (Prefs.getInstance().location != null) {
            config = Prefs.getInstance();
        }
        point = TargetHolder.getInstance().getTarget();
        baiduMap.setOnMapLoadedCallback(new MapLoadedCallback(this));
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        geoCoder.destroy();
        super.onDestroy();
    }

    /** The keyboard's action on the longitude field searches what the fields hold. */
    static boolean onSearchAction(BaseSearchAct act, TextView view, int actionId, KeyEvent event) {
        act.search(act.searchPanel.getKeyword());
        return true;
    }

    /** After the history was cleared. */
    static void reloadHistory(BaseSearchAct act) {
        act.loadHistory();
    }

    /**
     * Searches "latitude,longitude": keeps it in the history, marks the point, moves the map there
     * and reverse geocodes it (GeoCoderCallback shows the address).
     */
    private void search(String keyword) {
        GeoPoint found = parse(keyword);
        if (found == null) {
            showToastDefaultStyle(getString(R.string.search_failed));
            return;
        }
        searchDao().insert(new PluginInfo(null, keyword, System.currentTimeMillis()));
        loadHistory();
        pendingPoint = found;
        refreshMap();
        moveCamera(found, true);
        pb_search.setVisibility(View.VISIBLE);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(found.latitude, found.longitude)));
    }

    private static GeoPoint parse(String keyword) {
        String[] parts = keyword.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new GeoPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void loadHistory() {
        history = searchDao().queryBuilder().orderDesc(SearchHistoryEntityDao.Properties.CreatedAt).list();
        List<String> keywords = new ArrayList<>();
        for (PluginInfo entry : history) {
            keywords.add(entry.getKeyword());
        }
        historyView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, keywords));
    }

    private static SearchHistoryEntityDao searchDao() {
        return DaoManager.getInstance().getAuxDao().getSearchHistoryEntityDao();
    }

    /** Redraws the mark of the searched point. */
    public void refreshMap() {
        baiduMap.clear();
        if (pendingPoint != null) {
            baiduMap.addOverlay(new MarkerOptions().position(new LatLng(pendingPoint.latitude, pendingPoint.longitude)));
        }
    }

    public void moveCamera(GeoPoint target, boolean animate) {
        show(MapStatusUpdateFactory.newLatLng(new LatLng(target.latitude, target.longitude)), animate);
    }

    public void setLocation(GeoPoint target, int zoom, boolean animate) {
        show(MapStatusUpdateFactory.newLatLngZoom(new LatLng(target.latitude, target.longitude), zoom), animate);
    }

    private void show(MapStatusUpdate update, boolean animate) {
        if (animate) {
            baiduMap.animateMapStatus(update);
        } else {
            baiduMap.setMapStatus(update);
        }
    }

    public void showToastDefaultStyle(String text) {
        ToastUtils.show(text);
    }

    /** Hands this screen to the callback (CallbackRunnable runs it on the thread it is posted to). */
    public void runCallback(ResultCallback callback) {
        callback.onResult(this);
    }
}
