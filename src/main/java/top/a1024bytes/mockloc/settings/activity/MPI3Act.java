package top.a1024bytes.mockloc.settings.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import org.jdeferred.DeferredManager;
import org.jdeferred.impl.DefaultDeferredManager;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppFileStore;
import app.prefs.ClickAction;
import app.prefs.LoadingDialog;
import app.prefs.MockInfoRepository;
import app.prefs.ToastUtils;
import app.prefs.TransferRecord;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Exports one app's device info (its app_mock row, for the "pkgName" extra) as JSON to the app's
 * backup config, files/bpcfg/{pkgName}/device.json, behind a progress dialog.
 */
public class MPI3Act extends TopNavBarAct {

    /**
     * The progress dialog of the export.
     */
    static class BackupDialog extends LoadingDialog {
        BackupDialog(Context context) {
            super(context);
        }

        void showMessage(String message) {
            setMessage(message);
            if (!isShowing()) {
                show();
            }
        }
    }

    private final DeferredManager deferred = new DefaultDeferredManager();
    private String pkgName;
    private BackupDialog backupDialog;
    private String exportedPath;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_export);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.export);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec_form;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        pkgName = getIntent().getStringExtra("pkgName");
        findView(R.id.spec_scroll).setOnTouchListener(ActivityTouchListener.create(this));
        backupDialog = new BackupDialog(this);
        backupDialog.setOnDismissListener(MPI3DismissListener.create(this));
        getActionButton().setOnClickListener(v -> export());
        LinearLayout form = (LinearLayout) findView(R.id.spec_form);
        TransferRecord record = MockInfoRepository.findByKey(pkgName);
        SpecForm.addText(form, getString(R.string.amd_package), pkgName);
        if (null != record) {
            SpecForm.addText(form, getString(R.string.mock_name), record.getAuthor());
            SpecForm.addText(form, getString(R.string.mock_device_id), record.getLabel());
            SpecForm.addText(form, getString(R.string.mock_pnumber), record.getPath());
            SpecForm.addText(form, getString(R.string.mock_vsdcard), record.getUrl());
            SpecForm.addText(form, getString(R.string.mock_data), record.getNote());
        }
    }

    private void export() {
        TransferRecord record = MockInfoRepository.findByKey(pkgName);
        JSONObject json = new JSONObject();
        try {
            json.put("pkgName", pkgName);
            if (null != record) {
                json.put("name", record.getAuthor());
                json.put("deviceId", record.getLabel());
                json.put("data", record.getNote());
                json.put("pnumber", record.getPath());
                json.put("vsdcardPath", record.getUrl());
                json.put("rmode", record.getToken());
            }
        } catch (JSONException e) {
            onExportFailed(this, e);
            return;
        }
        backupDialog.showMessage(getString(R.string.exporting));
        deferred.when(JsonStringCallable.create(json))
                .done(MPI3StringCallback.create(this)::onResult)
                .fail(ThrowableConsumer.create(this)::accept);
    }

    static String serializeJson(JSONObject json) {
        try {
            return json.toString(2);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static BackupDialog getBackupDialog(MPI3Act act) {
        return act.backupDialog;
    }

    /**
     * Off the main thread: the JSON goes to the app's backup config; MPI3ActFinishTask then ends
     * the progress.
     */
    static void writeExport(MPI3Act act, String json) {
        act.exportedPath = AppFileStore.writeConfigFile(act.pkgName, "device.json", json);
        act.runOnUiThread(() -> new MPI3ActFinishTask(act).execute());
    }

    static void onExportFailed(MPI3Act act, Throwable error) {
        act.runOnUiThread(() -> {
            act.exportedPath = null;
            act.backupDialog.dismiss();
            ToastUtils.show(act.getString(R.string.export_failed, String.valueOf(error.getMessage())));
        });
    }

    static void onTaskFinished(MPI3Act act) {
        act.backupDialog.dismiss();
    }

    /**
     * The progress dialog has closed: after an export, a dialog names the file.
     */
    static void onProgressDismissed(MPI3Act act, DialogInterface dialog) {
        if (null == act.exportedPath) {
            return;
        }
        ClickAction done = new ClickAction(act).setTitleText(R.string.export_done_title)
                .setMessageText(act.getString(R.string.export_done, act.exportedPath))
                .setButtonText(R.string.ok).setFooterText("").bindClickListener();
        done.setOnDismissListener(DismissListener.create(act));
        done.show();
    }

    /**
     * The export's result dialog has closed: the screen ends.
     */
    static void onDialogDismiss(MPI3Act act, DialogInterface dialog) {
        act.finish();
    }

    static boolean handleViewTouch(MPI3Act act, View view, MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }
}
