/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): the device's language and time zone.
 */
package app.prefs;

import android.content.Context;

import java.util.TimeZone;

class ExtraCollector extends ConfigItem {
    private final Context context;

    ExtraCollector(Context context) {
        super("locale");
        this.context = context;
    }

    @Override
    protected String read() {
        return context.getResources().getConfiguration().locale + " "
                + TimeZone.getDefault().getID();
    }
}
