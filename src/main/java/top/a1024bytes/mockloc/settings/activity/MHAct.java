package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.prefs.ClickAction;
import app.prefs.ErrorLogger;
import app.prefs.MockHistoryRecord;
import app.prefs.HistoryRecordStore;
import app.prefs.MockInfoRepository;
import app.prefs.ServerApi;
import app.prefs.ToastUtils;
import app.prefs.TransferRecord;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The history of one app's device info (mock_history rows of the "pkgName" extra): "save" keeps
 * the app's current values, a row restores them into the app's app_mock row or is deleted, and
 * the history goes to and comes from the server.
 */
public class MHAct extends TopNavBarAct {
    private final List<MockHistoryRecord> records = new ArrayList<MockHistoryRecord>();
    private String pkgName;
    private SpecRowAdapter adapter;
    private MockHistoryRecord selected;
    private ClickAction historyDialog;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_history);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.history_save);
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
        ListView list = (ListView) findView(R.id.spec_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> showRestoreDialog(records.get(position)));
        ((TextView) findView(R.id.spec_empty)).setText(R.string.history_empty);
        LinearLayout header = (LinearLayout) findView(R.id.spec_header);
        SpecForm.addButton(header, getString(R.string.history_upload), v -> upload());
        SpecForm.addButton(header, getString(R.string.history_download), v -> download());
        getActionButton().setOnClickListener(v -> saveCurrent());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadRecords();
    }

    private void loadRecords() {
        records.clear();
        List<SpecRowAdapter.Row> rows = new ArrayList<SpecRowAdapter.Row>();
        for (Object o : HistoryRecordStore.listAll()) {
            MockHistoryRecord record = (MockHistoryRecord) o;
            if (pkgName.equals(record.getLocalPath())) {
                records.add(record);
                rows.add(new SpecRowAdapter.Row(String.valueOf(record.getFrameId()), record.getChecksum(),
                        DateFormat.format("yyyy-MM-dd HH:mm", record.getOffset()) + "  "
                                + (null == record.getSourceUrl() ? "" : record.getSourceUrl())));
            }
        }
        adapter.setRows(rows);
        findView(R.id.spec_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static JSONObject snapshot(TransferRecord record) throws JSONException {
        return new JSONObject().put("name", record.getAuthor()).put("deviceId", record.getLabel())
                .put("data", record.getNote()).put("pnumber", record.getPath())
                .put("vsdcardPath", record.getUrl()).put("rmode", record.getToken());
    }

    /**
     * Keeps the app's current device info as a history row, named after its model and time.
     */
    private void saveCurrent() {
        TransferRecord record = MockInfoRepository.findByKey(pkgName);
        if (null == record) {
            return;
        }
        try {
            // An unset model is this device's own, as MPI2Act shows it.
            String name = (null == record.getAuthor() ? Build.MODEL : record.getAuthor()) + " "
                    + DateFormat.format("MM-dd HH:mm", System.currentTimeMillis());
            HistoryRecordStore.addRecordNow(name, record.getLabel(), pkgName, snapshot(record).toString());
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return;
        }
        ToastUtils.show(getString(R.string.history_saved));
        loadRecords();
    }

    private void showRestoreDialog(MockHistoryRecord record) {
        selected = record;
        ClickAction dialog = new ClickAction(this).setTitleText(R.string.history_restore_title)
                .setMessageText(record.getChecksum()).setButtonText(R.string.history_restore)
                .setFooterText(R.string.history_delete);
        dialog.getButton().setOnClickListener(ActionClickListener.createListener(this, dialog));
        dialog.getFooter().setOnClickListener(MHActClickListener.create(this));
        dialog.setOnDismissListener(MhActDismissListener.create(this));
        historyDialog = dialog;
        dialog.show();
    }

    /**
     * "Restore": the row's values go back into the app's app_mock row.
     */
    static void handleClick(MHAct act, ClickAction dialog, View view) {
        try {
            JSONObject json = new JSONObject(act.selected.getCachedName());
            MockInfoRepository.updateDetails(act.pkgName, json.optString("data"), json.optString("name"),
                    json.optString("pnumber"), json.optString("vsdcardPath"), json.optString("deviceId"),
                    System.currentTimeMillis(), json.optString("rmode"));
            ToastUtils.show(act.getString(R.string.history_restored));
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        dialog.dismiss();
    }

    /**
     * "Delete": the row goes; the dialog's dismissal reloads the list.
     */
    static void onDeleteClick(MHAct act, View view) {
        HistoryRecordStore.deleteRecord(act.selected.getFrameId());
        act.selected = null;
        act.historyDialog.dismiss();
    }

    static void reloadRecords(MHAct act, DialogInterface dialog) {
        act.loadRecords();
    }

    private JSONObject historyJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            for (MockHistoryRecord record : records) {
                list.put(new JSONObject().put("name", record.getChecksum()).put("deviceId", record.getSourceUrl())
                        .put("data", record.getCachedName()));
            }
            json.put("pkgName", pkgName).put("list", list);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return json;
    }

    private void upload() {
        ServerApi.\u02ca("uploadhistory", false, historyJson().toString(), new MHActUploadCallback(this));
    }

    private void download() {
        ServerApi.\u02ca("downloadhistory", false, historyJson().toString(), new MHActDownloadCallback(this));
    }

    /**
     * The upload's reply: {status, msg}.
     */
    static void onUploadReply(MHAct act, String reply, boolean ok) {
        act.showReply(reply, ok);
    }

    /**
     * The download's reply: {status, msg, list: [{name, deviceId, data}]}; each entry becomes a history row.
     */
    static void onDownloadReply(MHAct act, String reply, boolean ok) {
        if (!act.showReply(reply, ok)) {
            return;
        }
        try {
            JSONArray list = new JSONObject(reply).optJSONArray("list");
            for (int i = 0; null != list && i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                HistoryRecordStore.addRecordNow(entry.optString("name"), entry.optString("deviceId", null), act.pkgName,
                        entry.optString("data"));
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        act.loadRecords();
    }

    private boolean showReply(String reply, boolean ok) {
        if (!ok) {
            ToastUtils.show(getString(R.string.net_error));
            return false;
        }
        try {
            JSONObject json = new JSONObject(reply);
            ToastUtils.show(json.optString("msg"));
            return json.optInt("status", -1) == 0;
        } catch (JSONException e) {
            ToastUtils.show(getString(R.string.net_error));
            return false;
        }
    }
}
