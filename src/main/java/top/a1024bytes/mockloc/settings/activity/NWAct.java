package top.a1024bytes.mockloc.settings.activity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.prefs.ClickAction;
import app.prefs.FavoriteWifiStore;
import app.prefs.ToastUtils;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The Wi-Fi networks around: a tap asks to keep one as a favourite Wi-Fi (collection_wifi).
 */
public class NWAct extends TopNavBarAct {
    private WifiManager wifiManager;
    private SpecRowAdapter adapter;
    private String selectedBssid;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_nearby_wifi);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.wifi_refresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        adapter = new SpecRowAdapter(this);
        ListView list = (ListView) findView(R.id.spec_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> showFavoriteDialog(adapter.getItem(position)));
        ((TextView) findView(R.id.spec_empty)).setText(R.string.wifi_none);
        getActionButton().setOnClickListener(v -> {
            wifiManager.startScan();
            showResults();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showResults();
    }

    private void showResults() {
        List<SpecRowAdapter.Row> rows = new ArrayList<SpecRowAdapter.Row>();
        List<ScanResult> results = wifiManager.getScanResults();
        for (int i = 0; null != results && i < results.size(); i++) {
            ScanResult result = results.get(i);
            rows.add(new SpecRowAdapter.Row(result.BSSID, result.SSID, result.BSSID + "  " + result.level + "dBm"));
        }
        adapter.setRows(rows);
        findView(R.id.spec_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showFavoriteDialog(SpecRowAdapter.Row row) {
        selectedBssid = row.key;
        ClickAction dialog = new ClickAction(this).setTitleText(R.string.wifi_favorite_title)
                .setMessageText(row.title).setButtonText(R.string.wifi_favorite).setFooterText(R.string.cancel);
        dialog.getButton().setOnClickListener(WifiClickListener.create(this, dialog, wifiManager));
        dialog.getFooter().setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * "Keep": the chosen network, as the scan has it, becomes a favourite Wi-Fi.
     */
    static void onWifiClick(NWAct act, ClickAction dialog, WifiManager wifiManager, View view) {
        dialog.dismiss();
        List<ScanResult> results = wifiManager.getScanResults();
        for (int i = 0; null != results && i < results.size(); i++) {
            ScanResult result = results.get(i);
            if (result.BSSID.equals(act.selectedBssid)) {
                boolean saved = FavoriteWifiStore.save(result.BSSID, result.SSID, result.level,
                        result.capabilities, result.frequency, result.SSID);
                ToastUtils.show(act.getString(saved ? R.string.wifi_favorited : R.string.wifi_exists));
                return;
            }
        }
    }
}
