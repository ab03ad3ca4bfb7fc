/*
 * Stand-in for the Umeng SDK's online-config holder (the SDK ships as AARs that no registry here
 * serves): the session-sync setting as stored in the SDK's preferences; nothing is fetched.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

class ConfigManager {
    private static ConfigManager instance;
    private final SharedPreferences prefs;

    /** One stored setting; getInt answers the given default when none is stored. */
    static class ConfigValue {
        private final Integer value;

        ConfigValue(Integer value) {
            this.value = value;
        }

        int getInt(int defaultValue) {
            return value == null ? defaultValue : value;
        }
    }

    private ConfigManager(Context context) {
        prefs = PrefsUtils.getPrefs(context);
    }

    static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    ConfigValue getConfig() {
        return new ConfigValue(prefs.contains("sync_session") ? prefs.getInt("sync_session", 0) : null);
    }
}
