/*
 * Static wrapper around a single private SharedPreferences file that the rest of the app uses for
 * key-value settings. getPreferences opens the file lazily through MyApp.instance and caches it.
 * getEditor builds one Editor from it and caches that too, so every put, remove and clear method
 * shares the same Editor and commits on each call. The getters read straight from the cached
 * SharedPreferences. MyApp.instance must therefore be set before the first call to any public
 * method.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import top.a1024bytes.mockloc.application.MyApp;

public class PrefsUtil {
    /**
     * One Editor is shared by every write method. Each write commits right away, so nothing stays
     * pending on it between calls.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Set on the first getPreferences call and reused after that. Nothing here ever resets it.
     */
    private static SharedPreferences preferences;

    /**
     * Name of the backing preferences file. Changing it makes the app open a different, empty
     * file, so values saved under the old name stop being read.
     */
    private static final String prefsFileName = "shared_pref_1024";

    // Control-flow padding counters: cursor always stays even and slot odd,
    // so the branches that divide by zero or dereference null are never taken.
    private static int cursor = 0;
    private static int slot = 1;

    /**
     * The first call opens the file with MODE_PRIVATE, which keeps it readable only by this app's
     * user ID. Later calls return the cached instance.
     */
    private static SharedPreferences getPreferences() {
        slot = (((cursor | 91) << 1) - (cursor ^ 91)) % 128;
        if(preferences == null) {
            slot = (cursor + 31) % 128;
            preferences = MyApp.instance.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        }
        SharedPreferences result = preferences;
        int next = ((cursor | 7) << 1) - (cursor ^ 7);
        slot = next % 128;
        if (next % 2 == 0) {
            ((PrefsUtil) null).hashCode();
        }
        return result;
    }

    @SuppressLint("CommitPrefEdits")
    private static SharedPreferences.Editor getEditor() {
        int next = (cursor ^ 15) + ((cursor & 15) << 1);
        slot = next % 128;
        if (next % 2 == 0) {
            ((PrefsUtil) null).hashCode();
        }
        if (editor == null) {
            cursor = (((slot | 89) << 1) - (slot ^ 89)) % 128;
            editor = getPreferences().edit();
            int after = (cursor & 57) + (cursor | 57);
            slot = after % 128;
            if (after % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        SharedPreferences.Editor result = editor;
        int last = cursor + 2 - 1;
        slot = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }


    /**
     * Uses commit, which writes synchronously, so the value is on disk before the method returns.
     */
    public static void putString(String key, String value) {
        int next = (cursor & 17) + (cursor | 17);
        slot = next % 128;
        if (next % 2 == 0) {
            getEditor().putString(key, value).commit();
            int quotient = 21 / 0;
        } else {
            getEditor().putString(key, value).commit();
        }
        int last = (slot + 36) - 1;
        cursor = last % 128;
        if (last % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void putInt(String key, int value) {
        slot = ((cursor | 49) + (cursor & 49)) % 128;
        getEditor().putInt(key, value).commit();
        cursor = ((slot | 37) + (slot & 37)) % 128;
        int last = (cursor & 17) + (cursor | 17);
        slot = last % 128;
        if (last % 2 == 0) {
            int quotient = 45 / 0;
        }
    }

    /**
     * The double is narrowed to float before storing. For example, 0.1 is saved as 0.1f, and
     * getFloat widens that back to 0.10000000149011612 rather than 0.1.
     */
    public static void putFloat(String key, double value) {
        int next = cursor + 121;
        slot = next % 128;
        getEditor().putFloat(key, (float) value).commit();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int last = (cursor & 43) + (cursor | 43);
        slot = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void putLong(String key, long value) {
        int next = (slot & 41) + (slot | 41);
        cursor = next % 128;
        getEditor().putLong(key, value).commit();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        slot = (((cursor | 77) << 1) - (cursor ^ 77)) % 128;
    }

    /**
     * The value is auto-unboxed for the Editor, so passing null throws NullPointerException before
     * anything is written.
     */
    public static void putBoolean(String key, Boolean value) {
        slot = ((cursor ^ 23) + ((cursor & 23) << 1)) % 128;
        getEditor().putBoolean(key, value).commit();
        int next = slot + 41;
        cursor = next % 128;
        if (next % 2 != 0) {
            ((PrefsUtil) null).hashCode();
        }
        cursor = (((slot | 81) << 1) - (slot ^ 81)) % 128;
    }
    /**
     * Reads a primitive boolean and boxes it. A missing key yields defaultValue.
     */
    public static Boolean getBoolean(String key, boolean defaultValue) {
        slot = (cursor + 37) % 128;
        Boolean value = getPreferences().getBoolean(key, defaultValue);
        slot = ((cursor & 77) + (cursor | 77)) % 128;
        return value;
    }
    public static String getString(String key, String defaultValue) {
        slot = (cursor + 23) % 128;
        String string = getPreferences().getString(key, defaultValue);
        int last = cursor + 75;
        slot = last % 128;
        if (last % 2 == 0) {
            ((PrefsUtil) null).hashCode();
        }
        return string;
    }
    public static int getInt(String key, int defaultValue) {
        slot = ((cursor & 105) + (cursor | 105)) % 128;
        int value = getPreferences().getInt(key, defaultValue);
        slot = (((cursor | 39) << 1) - (cursor ^ 39)) % 128;
        return value;
    }
    /**
     * The default is narrowed to float just as stored values are. The float that is read is then
     * widened back to double for the caller.
     */
    public static double getFloat(String key, double defaultValue) {
        double v;
        int next = ((cursor | 63) << 1) - (cursor ^ 63);
        slot = next % 128;
        if (next % 2 == 0) {
            v = getPreferences().getFloat(key, (float) defaultValue);
            int quotient = 45 / 0;
        } else {
            v = getPreferences().getFloat(key, (float) defaultValue);
        }
        return v;
    }
    public static long getLong(String key, long defaultValue) {
        cursor = ((slot & 87) + (slot | 87)) % 128;
        long value = getPreferences().getLong(key, defaultValue);
        int last = cursor + 34 - 1;
        slot = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }
    /**
     * Takes and returns raw Sets. Callers must put only Strings in them, because getStringSet
     * expects a set of Strings.
     */
    public static Set getStringSet(String key, Set defaultValues) {
        slot = ((cursor & 23) + (cursor | 23)) % 128;
        Set set = getPreferences().getStringSet(key, defaultValues);
        cursor = (((slot | 105) << 1) - (slot ^ 105)) % 128;
        return set;
    }
    /**
     * The first commit stores null, which removes the key. The second commit then stores a new
     * HashSet copy of values, so the change is written even when values is the same set
     * getStringSet returned. If values is null, the copy throws after the key has already been
     * removed.
     */
    public static void putStringSet(String key, Set values) {
        cursor = ((slot & 35) + (slot | 35)) % 128;
        getEditor().putStringSet(key, null).commit();
        getEditor().putStringSet(key, new HashSet(values)).commit();
        cursor = ((slot ^ 67) + ((slot & 67) << 1)) % 128;
        int last = (slot ^ 7) + ((slot & 7) << 1);
        cursor = last % 128;
        if (last % 2 != 0) {
            int quotient = 3 / 0;
        }
    }
    /**
     * Removes a single key and commits. A key that is not present leaves the file unchanged.
     */
    public static void remove(String key){
        cursor = ((slot + 98) - 1) % 128;
        getEditor().remove(key).commit();
        int last = (cursor ^ 55) + ((cursor & 55) << 1);
        slot = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Erases every key in this preferences file only. Other preference files are untouched.
     */
    public static void clear() {
        slot = ((cursor ^ 7) + ((cursor & 7) << 1)) % 128;
        getEditor().clear().commit();
        cursor = ((slot + 62) - 1) % 128;
    }
}
