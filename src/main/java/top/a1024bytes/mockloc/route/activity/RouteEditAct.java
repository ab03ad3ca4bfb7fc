package top.a1024bytes.mockloc.route.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.prefs.ResultCallback;
import app.prefs.ClickAction;
import app.prefs.FavoriteRouteRepository;
import app.prefs.ParcelItem;
import app.prefs.RouteManager;
import app.prefs.RouteNode;
import app.prefs.ToastUtils;
import common.AddressPicker;
import common.StringUtils;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Editing the points of a route on the map; hands the route back in the "routeInfo" extra.
 * A tap on the address bar searches the address of the map's centre, "add" puts the centre on the
 * route, the checked points can be deleted and all of them cleared, and the route can be saved
 * to or taken from the favourite routes. The route at the "dataPath" extra is loaded first; "done"
 * writes the points to a new route data file (RouteManager's format) and hands back its label,
 * description and path.
 */
public class RouteEditAct extends TopNavBarAct implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener {
    private static final int REQUEST_FAVORITE = 1;
    private final List<RouteNode> items = new ArrayList<>();
    private BaiduMap map;
    private Polyline polyline;
    private TextView addressView;
    private View progressBar;
    private View coverView;
    private ListView pointList;
    private AddressPicker addressPicker;
    private String addressHint;
    private ParcelItem routeInfo;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_route_edit);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.route_edit_done);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_edit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        map = ((MapView) findView(R.id.map_view)).getMap();
        map.setOnMapStatusChangeListener(this);
        addressView = (TextView) findView(R.id.address_view);
        progressBar = findView(R.id.pb_search);
        coverView = findView(R.id.cover_view);
        coverView.setOnTouchListener(new CoverTouchListener(this));
        pointList = (ListView) findView(R.id.point_list);
        addressPicker = new AddressPicker(new AddressPickedListener(this));
        for (int id : new int[] {R.id.address_view, R.id.btn_add, R.id.btn_delete, R.id.btn_clear, R.id.btn_favorite, R.id.btn_favorites}) {
            findView(id).setOnClickListener(this);
        }
        getActionButton().setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadRoute(getIntent().getStringExtra("dataPath"));
    }

    @Override
    protected void onDestroy() {
        addressPicker.destroy();
        super.onDestroy();
    }

    /**
     * Puts the points of the route data file at path (none when path is null) on the map.
     */
    private void loadRoute(String path) {
        if (path != null) {
            for (RouteNode node : RouteManager.readRoute(path)) {
                addPoint(node.getPosition(), node.getLabel());
            }
        }
        refresh();
        if (!items.isEmpty()) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(items.get(0).getPosition(), 15));
        }
    }

    private void addPoint(LatLng position, String label) {
        RouteNode node = new RouteNode(position, items.size());
        node.setLabel(label);
        node.setMarker((Marker) map.addOverlay(new MarkerOptions().position(position)));
        items.add(node);
    }

    /**
     * Draws the line through the points again and lists them, none checked.
     */
    private void refresh() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        List<LatLng> points = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (RouteNode node : items) {
            points.add(node.getPosition());
            labels.add((labels.size() + 1) + ". " + node.getLabel());
        }
        if (points.size() > 1) {
            polyline = (Polyline) map.addOverlay(new PolylineOptions().points(points));
        }
        pointList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_view:
                progressBar.setVisibility(View.VISIBLE);
                addressPicker.pick(map.getMapStatus().target);
                break;
            case R.id.btn_add:
                LatLng centre = map.getMapStatus().target;
                addPoint(centre, StringUtils.isEmpty(addressHint) ? String.format(Locale.US, "%.6f, %.6f",
                        centre.latitude, centre.longitude) : addressHint);
                refresh();
                break;
            case R.id.btn_delete:
                SparseBooleanArray checked = pointList.getCheckedItemPositions();
                List<RouteNode> selected = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (checked.get(i)) {
                        selected.add(items.get(i));
                    }
                }
                if (selected.isEmpty()) {
                    ToastUtils.show("请先勾选要删除的点");
                    return;
                }
                ClickAction deleteDialog = confirm("删除勾选的" + selected.size() + "个点？");
                deleteDialog.getButton().setOnClickListener(new DeletePointsClickListener(this, deleteDialog, selected));
                break;
            case R.id.btn_clear:
                if (!items.isEmpty()) {
                    ClickAction clearDialog = confirm("清空路线的全部点？");
                    clearDialog.getButton().setOnClickListener(new ClearPointsClickListener(this, clearDialog, items));
                }
                break;
            case R.id.btn_favorite:
                if (items.size() < 2) {
                    ToastUtils.show("请至少添加两个点");
                    return;
                }
                EditText input = new EditText(this);
                new AlertDialog.Builder(this).setTitle(R.string.route_favorite_add).setView(input)
                        .setPositiveButton(R.string.ok, (dialog, which) -> saveFavorite(input.getText().toString()))
                        .setNegativeButton(R.string.cancel, null).show();
                break;
            case R.id.btn_favorites:
                startActivityForResult(new Intent(this, FavoriteRouteAct.class), REQUEST_FAVORITE);
                break;
            case R.id.action_button:
                save();
                break;
        }
    }

    /**
     * Shows a confirm dialog with the message; its cancel button closes it.
     */
    private ClickAction confirm(String message) {
        ClickAction dialog = new ClickAction(this);
        dialog.setTitleText("操作提示").setMessageText(message);
        dialog.getFooter().setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    private void saveFavorite(String name) {
        if (StringUtils.isBlank(name)) {
            ToastUtils.show("请输入路线名称");
            return;
        }
        File file = RouteManager.writeRoute(new File(getFilesDir(), "favorite_routes"), items);
        if (file == null) {
            ToastUtils.show("收藏失败");
            return;
        }
        FavoriteRouteRepository.saveRoute(null, name, items.get(0), items.get(items.size() - 1), file.getPath());
        ToastUtils.show("已收藏");
    }

    /**
     * Writes the route file in the background, the screen covered meanwhile, then hands the route
     * back.
     */
    private void save() {
        if (items.size() < 2) {
            ToastUtils.show("请至少添加两个点");
            return;
        }
        coverView.setVisibility(View.VISIBLE);
        List<RouteNode> nodes = new ArrayList<>(items);
        File dir = new File(getFilesDir(), "routes");
        new Thread(() -> {
            File file = RouteManager.writeRoute(dir, nodes);
            if (file != null) {
                ParcelItem info = new ParcelItem();
                info.setFirstValue(nodes.get(0).getLabel() + " → " + nodes.get(nodes.size() - 1).getLabel());
                info.setSecondValue("共" + nodes.size() + "个点");
                info.setThirdValue(file.getPath());
                routeInfo = info;
            }
            runOnUiThread(RouteEditTask.create(this, this::onSaved));
        }).start();
    }

    private void onSaved(Object info) {
        if (info == null) {
            ToastUtils.show("路线保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("routeInfo", (ParcelItem) info));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FAVORITE && resultCode == RESULT_OK && data != null) {
            clearItems(this, items);
            loadRoute(data.getStringExtra("dataPath"));
        }
    }

    /**
     * A moved map has not been searched yet.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        addressHint = null;
        addressView.setText(R.string.tap_to_search);
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
    }

    static void setAddress(RouteEditAct act, String address) {
        act.addressHint = address;
    }

    static View getProgressBar(RouteEditAct act) {
        return act.progressBar;
    }

    static String getAddressHint(RouteEditAct act) {
        return act.addressHint;
    }

    static TextView getAddressView(RouteEditAct act) {
        return act.addressView;
    }

    static void deleteItems(RouteEditAct act, List items) {
        for (Object item : items) {
            ((RouteNode) item).getMarker().remove();
            act.items.remove(item);
        }
        act.refresh();
    }

    static void clearItems(RouteEditAct act, List items) {
        for (Object item : items) {
            ((RouteNode) item).getMarker().remove();
        }
        items.clear();
        act.refresh();
    }

    /**
     * Runs on the main thread once the route file is written: uncovers the screen and hands the
     * task the route info (null when the file could not be written).
     */
    static void onRouteWritten(RouteEditAct act, ResultCallback task) {
        act.coverView.setVisibility(View.GONE);
        task.onResult(act.routeInfo);
    }
}
