package app.prefs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import top.a1024bytes.mockloc.application.MyApp;

/**
 * Fills the spec_app_info table with the apps installed on the device (system apps left out):
 * package name, label, version code, APK path and version name. The settings screen runs it when
 * the app is closed while the engine runs.
 */
public class SpecAppLoader {

    public void initialize() {
        Context context = MyApp.instance;
        PackageManager pm = context.getPackageManager();
        List<LocationRecord> records = new ArrayList<>();
        for (Object item : PackageUtils.getInstalledPackages(context, 0)) {
            PackageInfo info = (PackageInfo) item;
            ApplicationInfo app = info.applicationInfo;
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            records.add(new LocationRecord(info.packageName, String.valueOf(app.loadLabel(pm)),
                    info.versionCode, app.sourceDir, null, 0, info.versionName));
        }
        DaoManager.getInstance().getAuxDao().getSpecAppInfoEntityDao().insertOrReplaceInTx(records);
    }
}
