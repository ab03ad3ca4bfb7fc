package top.a1024bytes.mockloc.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.jdeferred.DeferredManager;
import org.jdeferred.impl.DefaultDeferredManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.prefs.AppFileStore;
import app.prefs.ConnectionConfig;
import app.prefs.ErrorLogger;
import app.prefs.FavoriteWifiStore;
import app.prefs.FileUtils;
import app.prefs.ToastUtils;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The Wi-Fi one app (the "pkgName" extra) is shown: the favourite Wi-Fi networks with a switch
 * each; "save" writes the chosen ones to the app's files/appmif/{pkgName}/wifi.json. New
 * favourites come from NWAct.
 */
public class MWFAct extends TopNavBarAct {
    private final DeferredManager deferred = new DefaultDeferredManager();
    private final List<SpecRowAdapter.Row> rows = new ArrayList<SpecRowAdapter.Row>();
    private String pkgName;
    private SpecRowAdapter adapter;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_wifi);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.mock_save);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        pkgName = getIntent().getStringExtra("pkgName");
        adapter = new SpecRowAdapter(this);
        adapter.setSwitchListener(SwitchCheckListener.getInstance());
        ((ListView) findView(R.id.spec_list)).setAdapter(adapter);
        ((TextView) findView(R.id.spec_empty)).setText(R.string.wifi_empty);
        SpecForm.addButton((LinearLayout) findView(R.id.spec_header), getString(R.string.wifi_nearby),
                v -> startActivity(new Intent(this, NWAct.class)));
        getActionButton().setOnClickListener(v -> save());
    }

    @Override
    protected void onResume() {
        super.onResume();
        deferred.when(MwfActTask.create(this)).done(result -> runOnUiThread(this::showRows));
    }

    private File wifiFile() {
        return new File(new File(new File(getFilesDir(), "appmif"), pkgName), "wifi.json");
    }

    /**
     * Off the main thread: the favourites, each switched on when the app's file has it.
     */
    static void loadRows(MWFAct act) {
        Set<String> chosen = new HashSet<String>();
        File file = act.wifiFile();
        byte[] saved = file.exists() ? FileUtils.readFileBytes(file.getAbsolutePath()) : null;
        try {
            JSONArray list = new JSONArray(null == saved ? "[]" : new String(saved, "UTF-8"));
            for (int i = 0; i < list.length(); i++) {
                chosen.add(list.getJSONObject(i).getString("bssid"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            ErrorLogger.log(e);
        }
        List<SpecRowAdapter.Row> loaded = new ArrayList<SpecRowAdapter.Row>();
        for (Object o : FavoriteWifiStore.loadAll()) {
            ConnectionConfig wifi = (ConnectionConfig) o;
            SpecRowAdapter.Row row = new SpecRowAdapter.Row(wifi.getTitle(), wifi.getUrl(), wifi.getTitle());
            row.checked = chosen.contains(row.key);
            loaded.add(row);
        }
        synchronized (act.rows) {
            act.rows.clear();
            act.rows.addAll(loaded);
        }
    }

    private void showRows() {
        synchronized (rows) {
            adapter.setRows(rows);
            findView(R.id.spec_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A switch's row (its tag) follows the switch.
     */
    static void onSwitch(CompoundButton button, boolean checked) {
        ((SpecRowAdapter.Row) button.getTag()).checked = checked;
    }

    private void save() {
        JSONArray list = new JSONArray();
        try {
            for (Object o : FavoriteWifiStore.loadAll()) {
                ConnectionConfig wifi = (ConnectionConfig) o;
                for (int i = 0; i < adapter.getCount(); i++) {
                    SpecRowAdapter.Row row = adapter.getItem(i);
                    if (row.checked && row.key.equals(wifi.getTitle())) {
                        list.put(new JSONObject().put("bssid", wifi.getTitle()).put("ssid", wifi.getUrl())
                                .put("capabilities", wifi.getToken()).put("level", wifi.getPort())
                                .put("frequency", wifi.getRetries()));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return;
        }
        AppFileStore.writeAppFile(pkgName, "wifi.json", list.toString());
        ToastUtils.show(getString(R.string.wifi_saved));
        finish();
    }
}
