package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import kernel.MockKernel;
import top.a1024bytes.mockloc.settings.service.BackupService;
import util.DeviceInfoHelper;

/**
 * The start-up task that loads the mocking engine through root, or, switched by ˏ(true), starts
 * the backup service. The app reaches it through ReflectHelper and calls its methods by the names
 * below; it reports to its Callback on the main thread.
 */
public class BackgroundTasks extends AsyncTask<Void, Void, Integer> {
    /**
     * Root was refused (PermissionGuard shows 1001 as a root problem).
     */
    public static final int ERROR_ROOT = 1001;
    private static boolean attached;

    private final Context context;
    private final Callback callback;
    private boolean backup;

    public interface Callback {
        void onSuccess();

        void onFailure(int errcode, String errmsg);
    }

    public BackgroundTasks(Context context, Callback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * @param backup true to start the backup instead of loading the engine
     */
    public void \u02cf(boolean backup) {
        this.backup = backup;
    }

    /**
     * @return true once this process has loaded the engine or handed it its start-up state
     */
    public static boolean \u02ce() {
        return attached;
    }

    /**
     * @return true when the engine is in place but cannot run before a reboot
     */
    public static boolean \u0971() {
        return attached && MockKernel.connect() == null;
    }

    static void setAttached() {
        attached = true;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        if (backup) {
            context.startService(new Intent(context, BackupService.class));
            return 0;
        }
        if (!Shell.getInstance().isRootAvailable()) {
            return ERROR_ROOT;
        }
        MockKernel.load(DeviceInfoHelper.getManifestMetaDataInt("TXQ.MKV", 0));
        attached = true;
        return 0;
    }

    @Override
    protected void onPostExecute(Integer code) {
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onFailure(code, "root refused");
        }
    }
}
