/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): the device's maker, model and screen size.
 */
package app.prefs;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

class DeviceInfoCollector extends ConfigItem {
    private final Context context;

    DeviceInfoCollector(Context context) {
        super("device");
        this.context = context;
    }

    @Override
    protected String read() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL + " " + metrics.widthPixels + "x"
                + metrics.heightPixels;
    }
}
