/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): the app's package name and version.
 */
package app.prefs;

import android.content.Context;
import android.content.pm.PackageManager;

class AppInfoCollector extends ConfigItem {
    private final Context context;

    AppInfoCollector(Context context) {
        super("app");
        this.context = context;
    }

    @Override
    protected String read() {
        try {
            String version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return context.getPackageName() + "/" + version;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
