package top.a1024bytes.mockloc.route.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.prefs.ClickAction;
import app.prefs.EngineClient;
import app.prefs.PermissionGuard;
import app.prefs.RouteInfo;
import app.prefs.RouteManager;
import app.prefs.RouteMockListener;
import app.prefs.RouteNode;
import app.prefs.StringHelper;
import app.prefs.ToastUtils;
import prefs.PackageRecord;
import prefs.PackageRecordStore;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * One app's route on the map, and starting and stopping its run (the "pkgName" extra). The route
 * is drawn once the map is loaded; while following, the map stays on the route's start. The
 * engine tells the screen through RouteMockListener when the app's route starts or stops.
 */
public class RouteStatusAct extends TopNavBarAct implements View.OnClickListener {
    LoadRouteTask routePlan;
    ClickAction textDialog;
    private ClickAction stopDialog;
    private String pkgName;
    private BaiduMap map;
    private TextView statusView;
    private TextView followView;
    private boolean following;
    private final List<LatLng> route = new ArrayList<>();
    private final StatusListener statusListener = new StatusListener();

    @Override
    public String getSubtitle() {
        return getString(R.string.title_route_status);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_status;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        map = ((MapView) findView(R.id.map_view)).getMap();
        map.setOnMapLoadedCallback(new RouteMapLoadedCallback(this));
        map.setOnMapClickListener(new FollowMapClickListener(this));
        statusView = (TextView) findView(R.id.tv_status);
        followView = (TextView) findView(R.id.btn_follow);
        CheckBox tipBox = (CheckBox) findView(R.id.cb_tip);
        tipBox.setChecked(StringHelper.getBoolean("ssrt", false));
        tipBox.setOnCheckedChangeListener(new TipCheckedListener(this));
        followView.setOnClickListener(this);
        findView(R.id.btn_start).setOnClickListener(this);
        findView(R.id.btn_stop).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        pkgName = getIntent().getStringExtra("pkgName");
        EngineClient.\u02cf().setRouteListener(statusListener);
        showStatus();
    }

    @Override
    protected void onDestroy() {
        EngineClient.\u02cf().setRouteListener(null);
        if (routePlan != null) {
            routePlan.cancel(true);
        }
        super.onDestroy();
    }

    private void showStatus() {
        boolean running = EngineClient.\u02cf().\u0971\u141d().contains(pkgName);
        statusView.setText(running ? R.string.route_running : R.string.route_stopped);
        findView(R.id.btn_start).setEnabled(!running);
        findView(R.id.btn_stop).setEnabled(running);
    }

    /**
     * Draws the route: its line, a marker at each end, the map on its start.
     */
    void showRoute(List<RouteNode> nodes) {
        for (RouteNode node : nodes) {
            route.add(node.getPosition());
        }
        if (route.isEmpty()) {
            ToastUtils.show(getString(R.string.route_no_data));
            return;
        }
        map.addOverlay(new PolylineOptions().points(route));
        map.addOverlay(new MarkerOptions().position(route.get(0)));
        map.addOverlay(new MarkerOptions().position(route.get(route.size() - 1)));
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(route.get(0), 15));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:
                following = !following;
                followView.setText(following ? R.string.route_following : R.string.route_follow);
                if (following && !route.isEmpty()) {
                    map.animateMapStatus(MapStatusUpdateFactory.newLatLng(route.get(0)));
                }
                break;
            case R.id.btn_start:
                textDialog = new ClickAction(this);
                textDialog.setTitleText("操作提示").setMessageText("开始扫街？");
                textDialog.getButton().setOnClickListener(new StartRouteClickListener(this));
                textDialog.getFooter().setOnClickListener(v -> textDialog.dismiss());
                textDialog.show();
                break;
            case R.id.btn_stop:
                stopDialog = new ClickAction(this);
                stopDialog.setTitleText("操作提示").setMessageText("停止扫街？");
                stopDialog.getButton().setOnClickListener(new StopRouteClickListener(this));
                stopDialog.getFooter().setOnClickListener(new StopCancelClickListener(this));
                stopDialog.show();
                break;
        }
    }

    /**
     * Starts the app's route from its route data file; the engine's start report shows it.
     */
    void startRoute(String pkg) {
        PackageRecord record = PackageRecordStore.find(pkg);
        if (record == null || record.getDataPath() == null) {
            ToastUtils.show(getString(R.string.route_no_data));
        } else if (!EngineClient.\u02cf().startRoute(pkg, record.getDataPath())) {
            PermissionGuard.handleErrorCode(this);
        }
    }

    static boolean isFollowing(RouteStatusAct act) {
        return act.following;
    }

    static Context getContext(RouteStatusAct act) {
        return act.context;
    }

    static void refreshStatus(RouteStatusAct act) {
        act.showStatus();
    }

    static ClickAction getStopDialog(RouteStatusAct act) {
        return act.stopDialog;
    }

    static String getPkgName(RouteStatusAct act) {
        return act.pkgName;
    }

    /**
     * Reads the app's route data file in the background and draws it.
     */
    static class LoadRouteTask extends AsyncTask<Object, Void, List<RouteNode>> {
        private final RouteStatusAct activity;
        private final String pkgName;

        LoadRouteTask(RouteStatusAct activity, Context context, String pkgName) {
            this.activity = activity;
            this.pkgName = pkgName;
        }

        @Override
        protected List<RouteNode> doInBackground(Object... params) {
            PackageRecord record = PackageRecordStore.find(pkgName);
            return record == null || record.getDataPath() == null ? new ArrayList<RouteNode>()
                    : RouteManager.readRoute(record.getDataPath());
        }

        @Override
        protected void onPostExecute(List<RouteNode> nodes) {
            activity.showRoute(nodes);
        }
    }

    /**
     * Hears the engine start and stop routes; shows this app's status again on the main thread.
     */
    class StatusListener extends RouteMockListener.Stub {
        @Override
        public void onMockStart(RouteInfo info) {
            report(info);
        }

        @Override
        public void onMockStop(RouteInfo info) {
            report(info);
        }

        private void report(RouteInfo info) {
            if (info != null && info.pkgName.equals(pkgName)) {
                runOnUiThread(RouteStatusAct.this::showStatus);
            }
        }
    }
}
