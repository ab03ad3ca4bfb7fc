/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): the Android id, taken only when the system has one.
 */
package app.prefs;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

class ConditionalCollector extends ConfigItem {
    private Context context;
    private String id;

    ConditionalCollector(Context context) {
        super("android_id");
        this.context = context;
    }

    /** Reads the id once; true when there is one. */
    boolean isAvailable() {
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return !TextUtils.isEmpty(id);
    }

    /** Lets go of the context; the id read by isAvailable stays. */
    void release() {
        context = null;
    }

    @Override
    protected String read() {
        return id;
    }
}
