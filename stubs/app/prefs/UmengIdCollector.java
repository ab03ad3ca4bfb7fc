/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): the Umeng id kept in the SDK's preferences (empty until one is stored).
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

class UmengIdCollector extends ConfigItem {
    private final Context context;

    UmengIdCollector(Context context) {
        super("umid");
        this.context = context;
    }

    String getId() {
        return PrefsUtils.getPrefs(context).getString("umid", null);
    }

    @Override
    protected String read() {
        String id = getId();
        return TextUtils.isEmpty(id) ? null : id;
    }
}
