/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): how many packages the app can see installed.
 */
package app.prefs;

import android.content.Context;

class PackageInfoCollector extends ConfigItem {
    private final Context context;

    PackageInfoCollector(Context context) {
        super("package");
        this.context = context;
    }

    @Override
    protected String read() {
        return String.valueOf(context.getPackageManager().getInstalledPackages(0).size());
    }
}
