package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.prefs.AppFileStore;
import app.prefs.BackupInfo;
import app.prefs.BackupInfoRepository;
import app.prefs.BusyBoxShell;
import app.prefs.ClickAction;
import app.prefs.ErrorLogger;
import app.prefs.LoadingDialog;
import app.prefs.MockInfoRepository;
import app.prefs.Shell;
import app.prefs.ToastUtils;
import app.prefs.TransferRecord;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Backups of one app (the "pkgName" extra): "backup" packs the app's data folder through the root
 * shell and keeps an app_backup row with the app's device info beside it in files/bpcfg; a
 * backup's context menu restores it (unpack, give the files back to the app) or deletes it.
 */
public class BRAct extends TopNavBarAct {
    private static final int MENU_RESTORE = 1;
    private static final int MENU_DELETE = 2;

    private final List<BackupInfo> backups = new ArrayList<BackupInfo>();
    private String pkgName;
    private SpecRowAdapter adapter;
    private int menuAction;
    private BackupInfo pending;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_backup);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.backup_new);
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
        list.setOnCreateContextMenuListener(BRContextMenuListener.getInstance());
        ((TextView) findView(R.id.spec_empty)).setText(R.string.backup_empty);
        getActionButton().setOnClickListener(v -> {
            ClickAction dialog = new ClickAction(this).setTitleText(R.string.backup_confirm_title)
                    .setMessageText(R.string.backup_confirm).setButtonText(R.string.backup_new)
                    .setFooterText(R.string.cancel);
            dialog.getButton().setOnClickListener(BRClickListener.create(this, dialog));
            dialog.getFooter().setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadBackups();
    }

    private void loadBackups() {
        backups.clear();
        List<SpecRowAdapter.Row> rows = new ArrayList<SpecRowAdapter.Row>();
        for (Object o : BackupInfoRepository.findByName(pkgName)) {
            BackupInfo backup = (BackupInfo) o;
            backups.add(backup);
            rows.add(new SpecRowAdapter.Row(String.valueOf(backup.getTimestamp()), backup.getName(),
                    backup.getUrl() + "  " + backup.getLength() + "B"));
        }
        adapter.setRows(rows);
        findView(R.id.spec_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A backup's menu: restore, delete.
     */
    static void createBackupMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, MENU_RESTORE, 0, R.string.backup_restore);
        menu.add(0, MENU_DELETE, 0, R.string.backup_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        menuAction = item.getItemId();
        boolean restore = menuAction == MENU_RESTORE;
        ClickAction dialog = new ClickAction(this)
                .setTitleText(restore ? R.string.backup_restore_title : R.string.backup_delete_title)
                .setMessageText(restore ? getString(R.string.backup_restore_confirm) : backups.get(info.position).getName())
                .setButtonText(restore ? R.string.backup_restore : R.string.backup_delete)
                .setFooterText(R.string.cancel);
        dialog.getButton().setOnClickListener(ContextMenuClickListener.create(this, dialog, info));
        dialog.getFooter().setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        return true;
    }

    private String dataDir() {
        try {
            return getPackageManager().getApplicationInfo(pkgName, 0).dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            return "/data/data/" + pkgName;
        }
    }

    /**
     * Runs the commands through the root shell off the main thread; their exit codes go to
     * IntArrayCallback on the main thread.
     */
    private void runCommands(int message, List<String> commands) {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setMessage(getString(message));
        dialog.setOnDismissListener(BRDismissListener.create(this));
        dialog.show();
        new Thread(() -> {
            int[] codes = new int[commands.size()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = Shell.getInstance().exec(commands.get(i));
            }
            runOnUiThread(() -> IntArrayCallback.create(this, dialog).onResult(codes));
        }).start();
    }

    /**
     * "Backup" confirmed: packs the app's data folder.
     */
    static void onBackupConfirmed(BRAct act, ClickAction dialog, View view) {
        dialog.dismiss();
        long now = System.currentTimeMillis();
        File folder = new File(new File(act.getFilesDir(), "backup"), act.pkgName);
        folder.mkdirs();
        String tarPath = new File(folder, now + ".tar.gz").getAbsolutePath();
        String dataDir = act.dataDir();
        String name = DateFormat.format("yyyy-MM-dd HH:mm:ss", now).toString();
        act.pending = new BackupInfo(null, name, act.pkgName, act.pkgName, 0, "", "", 0, dataDir, null,
                tarPath, null, null, null, 0, null, null, now, now);
        try {
            PackageInfo info = act.getPackageManager().getPackageInfo(act.pkgName, 0);
            act.pending.setAuthor(info.applicationInfo.loadLabel(act.getPackageManager()).toString());
            act.pending.setCount(info.versionCode);
            act.pending.setUrl(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
        }
        BusyBoxShell shell = BusyBoxShell.getInstance();
        act.runCommands(R.string.backup_running, Arrays.asList(
                shell.tarCreateCommand(dataDir, Collections.singletonList("."), Arrays.asList("./cache", "./lib"), tarPath),
                shell.chmodCommand(tarPath, "644")));
    }

    /**
     * A backup's "restore" or "delete" confirmed.
     */
    static void onMenuActionConfirmed(BRAct act, ClickAction dialog, AdapterView.AdapterContextMenuInfo info, View view) {
        dialog.dismiss();
        BackupInfo backup = act.backups.get(info.position);
        BusyBoxShell shell = BusyBoxShell.getInstance();
        if (act.menuAction == MENU_DELETE) {
            BackupInfoRepository.deleteById(backup.getTimestamp());
            Shell.getInstance().exec(shell.removeCommand(backup.getDescription()));
            act.loadBackups();
            return;
        }
        act.pending = null;
        int uid;
        try {
            uid = act.getPackageManager().getApplicationInfo(act.pkgName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.show(act.getString(R.string.backup_fail));
            return;
        }
        act.runCommands(R.string.backup_restoring, Arrays.asList(
                shell.tarExtractCommand(backup.getDescription(), null, backup.getLabel()),
                shell.chownRecursiveCommand(backup.getLabel(), String.valueOf(uid), String.valueOf(uid))));
    }

    /**
     * The shell is done: a backup whose commands all succeeded gets its row and its device-info
     * file; a restore is reported.
     */
    static void onCommandsDone(BRAct act, LoadingDialog dialog, int[] codes) {
        boolean ok = true;
        for (int code : codes) {
            ok &= code == 0;
        }
        if (!ok) {
            ToastUtils.show(act.getString(R.string.backup_fail));
        } else if (null == act.pending) {
            ToastUtils.show(act.getString(R.string.backup_restored));
        } else {
            act.pending.setLength(new File(act.pending.getDescription()).length());
            TransferRecord record = MockInfoRepository.findByKey(act.pkgName);
            if (null != record) {
                act.pending.setMimeType(record.getLabel());
                try {
                    JSONObject json = new JSONObject().put("name", record.getAuthor())
                            .put("deviceId", record.getLabel()).put("data", record.getNote())
                            .put("pnumber", record.getPath()).put("vsdcardPath", record.getUrl());
                    act.pending.setSubject(AppFileStore.writeConfigFile(act.pkgName,
                            act.pending.getExpires() + ".json", json.toString()));
                } catch (JSONException e) {
                    ErrorLogger.log(e);
                }
            }
            BackupInfoRepository.save(act.pending);
            ToastUtils.show(act.getString(R.string.backup_done));
        }
        act.pending = null;
        dialog.dismiss();
    }

    static void reloadBackups(BRAct act, DialogInterface dialog) {
        act.loadBackups();
    }
}
