package top.a1024bytes.mockloc.home.activity;

import app.prefs.BackgroundTasks;
import app.prefs.ToastUtils;

/**
 * Ends MainAct's backup start: a failure is told to the user; on success the backup
 * dialog shows, with "停止备份".
 */
class BackupTaskCallback implements BackgroundTasks.Callback {
    private final MainAct activity;

    BackupTaskCallback(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showBackupDialog();
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        ToastUtils.show(activity.getString(top.a1024bytes.mockloc.R.string.backup_failed));
    }
}
