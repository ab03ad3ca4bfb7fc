package app.prefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.Locale;

import app.Prefs;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.BaseFragment;
import top.a1024bytes.mockloc.base.ChooseAppAct;
import top.a1024bytes.mockloc.home.activity.FavoritePosAct;
import top.a1024bytes.mockloc.spec.activity.ChooseLocationAct;

/**
 * The home tab: the map on which a point is picked and set as an app's location. The panel under
 * the map shows the map centre (hidden while the map moves, HomeFragmentMapStatusListener) and
 * the target app, chosen on ChooseAppAct; "位置信息" opens the location sheet (LocationInfoDialog),
 * "设置位置" sets the centre as the target app's location (HomeFragmentSetListener, TargetHolder).
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnGetGeoCoderResultListener {
    private static final int REQUEST_CHOOSE_APP = 1301;

    private GeoCoder geoCoder;
    private Panel panel;
    private TextView appView;
    private TextView setView;
    /** The package of the app whose location is set, as ChooseAppAct handed it back. */
    private String targetPackage;
    /** True when the centre differs from where the target app was set. */
    private boolean locationChanged = true;
    /** True when the centre moved since the sheet's address was found. */
    private boolean addressOutdated = true;
    private LocationInfo info;

    /**
     * The panel under the map: the map centre and the target app.
     */
    class Panel {
        final LinearLayout layout;
        private final TextView coordsView;
        private GeoPoint center;

        Panel(LinearLayout layout, TextView coordsView) {
            this.layout = layout;
            this.coordsView = coordsView;
        }

        /**
         * @return the last target set, when it is the chosen app's; else null
         */
        TargetHolder.Target getChosenAppTarget() {
            TargetHolder.Target target = TargetHolder.getInstance().getTarget();
            return target != null && target.packageName.equals(targetPackage) ? target : null;
        }

        void setCenter(GeoPoint point) {
            center = point;
            coordsView.setText(getString(R.string.location_lon_lat, point.longitude, point.latitude));
            refresh();
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void setupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel = new Panel((LinearLayout) findView(R.id.home_panel), (TextView) findView(R.id.home_coords));
        appView = (TextView) findView(R.id.home_app);
        setView = (TextView) findView(R.id.home_set);
        for (int id : new int[] {R.id.home_search, R.id.home_favorites, R.id.home_app, R.id.home_info, R.id.home_set}) {
            findView(id).setOnClickListener(this);
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        BaiduMap map = ((MapView) findView(R.id.map_view)).getMap();
        map.setOnMapStatusChangeListener(new HomeFragmentMapStatusListener(this));
        // The map opens at the saved location, else at the default one.
        GeoPoint start = Prefs.getInstance().location;
        if (start == null) {
            start = new GeoPoint(Double.parseDouble(getString(R.string.default_latiude)),
                    Double.parseDouble(getString(R.string.default_lontitude)));
        }
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(start.latitude, start.longitude),
                Integer.parseInt(getString(R.string.default_zoom))));
        refresh();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search:
                startActivity(new Intent(context, ChooseLocationAct.class));
                break;
            case R.id.home_favorites:
                startActivity(new Intent(context, FavoritePosAct.class));
                break;
            case R.id.home_app:
                ArrayList<String> hidden = new ArrayList<>();
                hidden.add(context.getPackageName());
                Intent intent = new Intent(context, ChooseAppAct.class);
                intent.putExtra("isSingleSelect", true);
                intent.putStringArrayListExtra("noShowsApps", hidden);
                startActivityForResult(intent, REQUEST_CHOOSE_APP);
                break;
            case R.id.home_info:
                showInfo();
                break;
            case R.id.home_set:
                showSetDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_APP && resultCode == Activity.RESULT_OK && data != null
                && data.getStringExtra("data") != null) {
            targetPackage = data.getStringExtra("data");
            refresh();
        }
    }

    /** Redraws the panel's target app and set button. */
    private void refresh() {
        appView.setText(targetPackage == null ? getString(R.string.home_choose_app)
                : getString(R.string.home_target_app, targetPackage));
        setView.setText(locationChanged ? R.string.home_set : R.string.home_set_done);
    }

    /** The sheet of the map centre; its address is looked up again once the centre moved. */
    private void showInfo() {
        if (addressOutdated || info == null || info.point != panel.center) {
            GeoPoint center = panel.center;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(center.latitude, center.longitude)));
            return;
        }
        LocationInfoDialog sheet = new LocationInfoDialog(context);
        sheet.setInfo(info);
        sheet.show();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        LocationInfo found = new LocationInfo();
        found.point = panel.center;
        TargetHolder.Target target = panel.getChosenAppTarget();
        found.sourcePoint = target == null ? null : target.center;
        found.coordinates = String.format(Locale.US, "%.6f, %.6f", found.point.latitude, found.point.longitude);
        if (result == null || result.getAddressDetail() == null) {
            found.address = getString(R.string.search_failed);
            found.title = found.address;
        } else {
            ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
            found.address = result.getAddress();
            found.title = detail.city + detail.street + detail.streetNumber;
            if (TextUtils.isEmpty(found.title)) {
                found.title = found.address;
            }
        }
        info = found;
        addressOutdated = false;
        showInfo();
    }

    private void showSetDialog() {
        ClickAction dialog = new ClickAction(context);
        if (targetPackage == null) {
            dialog.setTitleText(R.string.home_no_app_title);
            dialog.setMessageText(R.string.home_no_app_message);
            dialog.getButton().setOnClickListener(new HomeFragmentNoAppListener(this, dialog));
            dialog.getFooter().setVisibility(View.GONE);
        } else {
            dialog.setTitleText(R.string.home_set_title);
            dialog.setMessageText(getString(R.string.home_set_message, targetPackage,
                    String.format(Locale.US, "%.6f, %.6f", panel.center.latitude, panel.center.longitude)));
            dialog.getButton().setOnClickListener(new HomeFragmentSetListener(this, dialog));
            dialog.getFooter().setOnClickListener(view -> dialog.dismiss());
        }
        dialog.show();
    }

    static Panel getPanel(HomeFragment fragment) {
        return fragment.panel;
    }

    static void setLocationChanged(HomeFragment fragment, boolean changed) {
        fragment.locationChanged = changed;
    }

    static void setAddressOutdated(HomeFragment fragment, boolean outdated) {
        fragment.addressOutdated = outdated;
    }

    static void refresh(HomeFragment fragment) {
        fragment.refresh();
    }

    /** After a set: "已设置" once the engine took the centre for the chosen app. */
    static void targetSet(HomeFragment fragment) {
        TargetHolder.Target target = fragment.panel.getChosenAppTarget();
        fragment.locationChanged = target == null || target.center != fragment.panel.center;
        fragment.refresh();
    }

    /** The chosen app with the map centre. */
    static TargetHolder.Target getTarget(HomeFragment fragment) {
        return new TargetHolder.Target(fragment.targetPackage, fragment.panel.center);
    }
}
