package top.a1024bytes.mockloc.settings.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.prefs.ClickAction;
import app.prefs.ErrorLogger;
import app.prefs.LoadingDialog;
import app.prefs.MockInfoRepository;
import app.prefs.ServerApi;
import app.prefs.SettingsHolder;
import app.prefs.ToastUtils;
import app.prefs.TransferRecord;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;
import util.DeviceInfoHelper;

/**
 * One app's device info (its app_mock row), for the package in the "pkgName" extra: the values
 * the app is shown, a request for a model from the server, the app's other device-info pages, and
 * "save", which writes the row and the app's device-info file, then hands the caller
 * needRefresh and pkgName.
 */
public class MPI2Act extends TopNavBarAct {

    /**
     * The app's other device-info screens.
     */
    public enum Page {
        DETAIL(MPIDetailAct.class, R.string.page_detail),
        BACKUP_INFO(MPI3Act.class, R.string.page_backup_info),
        HISTORY(MHAct.class, R.string.page_history),
        WIFI(MWFAct.class, R.string.page_wifi),
        BACKUP(BRAct.class, R.string.page_backup),
        ICON(CropAct.class, R.string.page_icon);

        final Class<?> screen;
        final int title;

        Page(Class<?> screen, int title) {
            this.screen = screen;
            this.title = title;
        }
    }

    private final List<SettingsHolder> pages = new ArrayList<SettingsHolder>();
    private String pkgName;
    private TransferRecord record;
    private TextView statusView;
    private EditText nameField;
    private EditText deviceIdField;
    private EditText pnumberField;
    private EditText vsdcardField;
    private EditText dataField;
    private ClickAction confirmDialog;
    private LoadingDialog messageDialog;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_mock_info);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.mock_save);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec_form;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        pkgName = getIntent().getStringExtra("pkgName");
        findView(R.id.spec_scroll).setOnTouchListener(MPI2TouchListener.create(this));
        LinearLayout form = (LinearLayout) findView(R.id.spec_form);
        statusView = SpecForm.addText(form, pkgName, getString(R.string.mock_fetching));
        statusView.setVisibility(View.GONE);
        nameField = SpecForm.addField(form, getString(R.string.mock_name), null);
        deviceIdField = SpecForm.addField(form, getString(R.string.mock_device_id), null);
        pnumberField = SpecForm.addField(form, getString(R.string.mock_pnumber), null);
        vsdcardField = SpecForm.addField(form, getString(R.string.mock_vsdcard), null);
        dataField = SpecForm.addField(form, getString(R.string.mock_data), null);
        SpecForm.addButton(form, getString(R.string.mock_fetch), v -> fetchInfo());
        for (Page page : Page.values()) {
            SettingsHolder holder = new SettingsHolder();
            holder.page = page;
            holder.title = getString(page.title);
            pages.add(holder);
            SpecForm.addButton(form, holder.title, v -> openPage(holder));
        }
        confirmDialog = new ClickAction(this).setTitleText(R.string.mock_confirm_title)
                .setMessageText(R.string.mock_confirm_message).setButtonText(R.string.mock_save)
                .setFooterText(R.string.cancel);
        confirmDialog.getButton().setOnClickListener(new MPI2ActSaveListener(this));
        confirmDialog.getFooter().setOnClickListener(v -> confirmDialog.dismiss());
        messageDialog = new LoadingDialog(this);
        messageDialog.setMessage(getString(R.string.mock_applying));
        getActionButton().setOnClickListener(v -> confirmDialog.show());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().getDecorView().post(MPI2ActTaskRunnable.create(this));
    }

    private void openPage(SettingsHolder holder) {
        Intent intent = new Intent(this, holder.page.screen);
        intent.putExtra("pkgName", pkgName);
        startActivity(intent);
    }

    /**
     * Asks the server for a model's device info; the reply comes to MPI2ActFetchCallback.
     */
    private void fetchInfo() {
        runOnUiThread(new MPI2ActStatusRunnable(this));
        JSONObject json = new JSONObject();
        try {
            json.put("pkgName", pkgName);
            json.put("model", nameField.getText().toString());
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        ServerApi.\u02ca("randominfo", false, json.toString(), new MPI2ActFetchCallback(this));
    }

    private static String valueOr(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /**
     * Fills the fields from the app's row (made if missing); empty values show this device's own.
     */
    static void fillFields(MPI2Act act) {
        act.record = MockInfoRepository.findByKey(act.pkgName);
        if (null == act.record) {
            MockInfoRepository.add(act.pkgName);
            act.record = MockInfoRepository.findByKey(act.pkgName);
        }
        act.nameField.setText(valueOr(act.record.getAuthor(), Build.MODEL));
        act.deviceIdField.setText(valueOr(act.record.getLabel(), DeviceInfoHelper.getImei(act)));
        act.pnumberField.setText(act.record.getPath());
        act.vsdcardField.setText(valueOr(act.record.getUrl(), DeviceInfoHelper.getExternalStoragePath()));
        act.dataField.setText(valueOr(act.record.getNote(), DeviceInfoHelper.getAndroidId(act)));
    }

    /**
     * A touch on the form closes the soft keyboard and goes on to the views.
     */
    static boolean onFormTouch(MPI2Act act, View view, MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    static View getStatusView(MPI2Act act) {
        return act.statusView;
    }

    /**
     * The server's reply: {status, msg} and, on status 0, the model's name, deviceid, pnumber and
     * androidid, which fill the fields.
     */
    static void showResult(MPI2Act act, boolean ok, String reply) {
        act.statusView.setVisibility(View.GONE);
        if (!ok) {
            ToastUtils.show(act.getString(R.string.net_error));
            return;
        }
        try {
            JSONObject json = new JSONObject(reply);
            if (json.getInt("status") != 0) {
                ToastUtils.show(json.optString("msg"));
                return;
            }
            act.nameField.setText(json.optString("name", act.nameField.getText().toString()));
            act.deviceIdField.setText(json.optString("deviceid", act.deviceIdField.getText().toString()));
            act.pnumberField.setText(json.optString("pnumber", act.pnumberField.getText().toString()));
            act.dataField.setText(json.optString("androidid", act.dataField.getText().toString()));
        } catch (JSONException e) {
            ToastUtils.show(act.getString(R.string.net_error));
        }
    }

    static ClickAction getConfirmDialog(MPI2Act act) {
        return act.confirmDialog;
    }

    /**
     * "Save" confirmed: the fields go to the app's row, then MPI2ActSaveRunnable writes its file
     * and ends.
     */
    static void onDialogDismissed(MPI2Act act) {
        MockInfoRepository.updateDetails(act.pkgName, act.dataField.getText().toString(),
                act.nameField.getText().toString(), act.pnumberField.getText().toString(),
                act.vsdcardField.getText().toString(), act.deviceIdField.getText().toString(),
                System.currentTimeMillis(), act.record.getToken());
        act.messageDialog.show();
        act.getWindow().getDecorView().post(new MPI2ActSaveRunnable(act));
    }

    static boolean isRunning(MPI2Act act) {
        return !act.isFinishing();
    }

    static Dialog getMessageDialog(MPI2Act act) {
        return act.messageDialog;
    }

    static String getPkgName(MPI2Act act) {
        return act.pkgName;
    }
}
