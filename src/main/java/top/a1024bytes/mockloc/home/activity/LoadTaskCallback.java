package top.a1024bytes.mockloc.home.activity;

import app.prefs.BackgroundTasks;
import app.prefs.PermissionGuard;

/**
 * Ends MainAct's engine load: on success the account check goes on, on a root refusal the retry
 * dialog shows, on any other error PermissionGuard explains it.
 */
class LoadTaskCallback implements BackgroundTasks.Callback {
    private final MainAct activity;

    LoadTaskCallback(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.loadingDialog.dismiss();
        activity.reportKernelLoadSuccess();
        activity.checkAccount();
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        activity.loadingDialog.dismiss();
        activity.reportKernelLoadFailed(errcode, errmsg);
        if (errcode == BackgroundTasks.ERROR_ROOT) {
            activity.showRootFailDialog();
        } else {
            PermissionGuard.handleErrorCode(activity);
        }
    }
}
