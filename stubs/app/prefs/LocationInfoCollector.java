/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): the location providers that are on.
 */
package app.prefs;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

class LocationInfoCollector extends ConfigItem {
    private final Context context;

    LocationInfoCollector(Context context) {
        super("location");
        this.context = context;
    }

    @Override
    protected String read() {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager == null ? null : TextUtils.join(",", manager.getProviders(true));
    }
}
