package top.a1024bytes.mockloc.settings.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.prefs.BackupHideEvent;
import app.prefs.BackupInfo;
import app.prefs.BackupInfoRepository;
import app.prefs.BackupUpdateEvent;
import app.prefs.BusyBoxShell;
import app.prefs.MockInfoRepository;
import app.prefs.Shell;
import app.prefs.TransferRecord;
import common.StopBackupEvent;
import top.a1024bytes.mockloc.R;

/**
 * The full backup: packs the data folder of every app on the mutation tab through the root shell
 * and keeps a backup row for each, while MainAct shows its progress (BackupUpdateEvent). MainAct's
 * "stop backup" posts StopBackupEvent, which ends it after the app in hand; its end closes
 * MainAct's dialog.
 */
public class BackupService extends Service {
    private volatile boolean stopped;
    private Thread worker;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (worker == null) {
            worker = new Thread(this::backUpAll);
            worker.start();
        }
        return START_NOT_STICKY;
    }

    private void backUpAll() {
        List<?> records = MockInfoRepository.loadAll();
        for (int i = 0; i < records.size() && !stopped; i++) {
            String pkgName = ((TransferRecord) records.get(i)).getTitle();
            EventBus.getDefault().post(new BackupUpdateEvent(getString(R.string.backup_progress, i + 1, records.size(), pkgName)));
            backUp(pkgName);
        }
        stopSelf();
    }

    private void backUp(String pkgName) {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        long now = System.currentTimeMillis();
        File folder = new File(new File(getFilesDir(), "backup"), pkgName);
        folder.mkdirs();
        String tarPath = new File(folder, now + ".tar.gz").getAbsolutePath();
        String dataDir = info.applicationInfo.dataDir;
        BusyBoxShell shell = BusyBoxShell.getInstance();
        Shell root = Shell.getInstance();
        if (root.exec(shell.tarCreateCommand(dataDir, Collections.singletonList("."), Arrays.asList("./cache", "./lib"), tarPath)) != 0
                || root.exec(shell.chmodCommand(tarPath, "644")) != 0) {
            return;
        }
        String name = android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", now).toString();
        BackupInfoRepository.save(new BackupInfo(null, name, pkgName,
                info.applicationInfo.loadLabel(getPackageManager()).toString(), info.versionCode, info.versionName,
                "", new File(tarPath).length(), dataDir, null, tarPath, null, null, null, 0, null, null, now, now));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopBackup(StopBackupEvent event) {
        stopped = true;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stopped = true;
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new BackupHideEvent());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
