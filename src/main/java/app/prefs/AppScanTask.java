package app.prefs;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.settings.activity.HRAct;

/**
 * Background task that loads the installed applications and hands them to HRAct.
 */
@AppScanMarker
public class AppScanTask extends AsyncTask {
    private List<AppInfoItem> apps;
    private List<String> packageNames;
    private WeakReference<HRAct> activityRef;

    public AppScanTask(HRAct act) {
        this.apps = new ArrayList<>();
        this.packageNames = new ArrayList<>();
        this.activityRef = new WeakReference<>(act);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadApps(params);
    }

    protected Boolean loadApps(Object... unused) {
        // Reload the stored package list
        packageNames.clear();
        // The stored list is loaded before the scan because the scan reads it to mark packages
        // that are already stored.
        packageNames.addAll(StringHelper.readSplitList());

        // Scan installed apps
        scanInstalledApps();
        return Boolean.TRUE;
    }

    @Override
    protected void onPostExecute(Object result) {
        notifyActivity((Boolean) result);
    }

    protected void notifyActivity(Boolean result) {
        HRAct act = activityRef.get();
        // The weak reference lets a finished activity be collected; if it is gone, the result is
        // dropped.
        if (null != act) {
            // The same list objects are cleared just after this call, so their contents are only
            // valid during setData.
            act.setData(apps, packageNames);
        }
        // Lists are reset once the result has been delivered
        apps.clear();
        packageNames.clear();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        apps.clear();
        packageNames.clear();
    }

    /**
     * Collects the installed non-system apps other than this one.
     * Items accepted by the reflective check are listed before the rest.
     */
    public void scanInstalledApps() {
        apps.clear();
        MyApp ctx = MyApp.instance;

        PackageManager pkgMgr = ctx.getPackageManager();
        List<PackageInfo> packages = PackageUtils.getInstalledPackages(ctx, 0);
        List<AppInfoItem> otherApps = new ArrayList<>();

        for (PackageInfo pkgInfo : packages) {
            // On cancel the loop stops with a partial list; onCancelled then clears both lists.
            if (isCancelled()) {
                break;
            }

            // Skip system apps
            if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }

            // Skip self
            if (pkgInfo.packageName.equals(MyApp.instance.getPackageName())) {
                continue;
            }

            // Create app item
            String pkgKey = pkgInfo.packageName;
            AppInfoItem item = new AppInfoItem();
            item.packageName = pkgKey;
            item.label = pkgInfo.applicationInfo.loadLabel(pkgMgr).toString();
            item.icon = AppIconLoader.getAppIcon(pkgInfo.applicationInfo, pkgMgr, pkgKey);
            item.state = 0;

            // Mark packages already in the stored list
            if (packageNames.contains(pkgKey)) {
                item.state = 1;
            }

            // Run the reflectively looked-up check and group accordingly
            boolean passesCheck;
            try {
                // Any failure in the lookup or call aborts the whole scan, because it is rethrown
                // rather than treated as a failed check.
                Class<?> checkClass = (Class<?>) ReflectHelper.resolve(6, (char) 0, 96);
                Method checkMethod = checkClass.getMethod("\u02ce", String.class);
                passesCheck = ((Boolean) checkMethod.invoke(null, item.packageName)).booleanValue();
            } catch (Throwable throwable) {
                // A wrapped exception, such as one from Method.invoke, is unwrapped so the check's
                // own exception is what propagates.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(throwable);
            }
            if (passesCheck) {
                apps.add(item);
            } else {
                otherApps.add(item);
            }
        }

        // Items that fail the check go after those that pass, and each group keeps the scan order.
        apps.addAll(otherApps);
        otherApps.clear();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared; the return type lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
