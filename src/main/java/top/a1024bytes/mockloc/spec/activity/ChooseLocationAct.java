package top.a1024bytes.mockloc.spec.activity;

import app.prefs.ClickAction;
import app.prefs.GeoPoint;
import app.prefs.SearchPanel;

import android.os.Bundle;

import java.util.Locale;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.BaseSearchAct;

/**
 * Choosing a location on the map (drag it, or search coordinates) and saving it (app.Prefs): the
 * panel shows the map centre, and the title bar's action saves it after a confirm.
 */
public class ChooseLocationAct extends BaseSearchAct {

    @Override
    public String getSubtitle() {
        return getString(R.string.title_choose_location);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.location_save);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_location;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        baiduMap.setOnMapStatusChangeListener(new MapMoveListener(this));
        getActionButton().setOnClickListener(view -> showSaveDialog());
    }

    private void showSaveDialog() {
        GeoPoint location = searchPanel.getLocation();
        ClickAction dialog = new ClickAction(this);
        dialog.setTitleText(R.string.save_location_title);
        dialog.setMessageText(String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude));
        dialog.setButtonText(R.string.location_save);
        dialog.getButton().setOnClickListener(new SaveLocationClickListener(this, dialog));
        dialog.getFooter().setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    static SearchPanel getSearchPanel(ChooseLocationAct act) {
        return act.searchPanel;
    }

    /** The location to save: the panel's, the map centre or the point searched. */
    static GeoPoint getChosenLocation(ChooseLocationAct act) {
        return act.searchPanel.getLocation();
    }
}
