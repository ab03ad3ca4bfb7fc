/*
 * Stand-in for the Umeng SDK's preferences helper (the SDK ships as AARs that no registry here
 * serves): the SDK's own preferences file, apart from the app's.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

class PrefsUtils {
    private static final String NAME = "umeng_common";

    static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
