package app.prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import prefs.PrefsUtil;

/**
 * The app's settings, kept through PrefsUtil in one SharedPreferences file, so a value that one
 * screen saves is what another reads.
 */
public class StringHelper {
    private static final String KEY_AGREED = "agreed";
    private static final String KEY_LAUNCHED = "launched";
    private static final String KEY_HIDE_APPS = "hide_apps";
    private static final String KEY_MUTATION_APPS = "mutation_apps";
    /**
     * Answered once per process: the first start after install stays the first launch for every
     * screen of that run.
     */
    private static Boolean firstLaunch;

    /**
     * @return true once the welcome screen's start button has been pressed
     */
    public static boolean readFlag() {
        return PrefsUtil.getBoolean(KEY_AGREED, false);
    }

    public static void setFlag(boolean agreed) {
        PrefsUtil.putBoolean(KEY_AGREED, agreed);
    }

    public static boolean isFirstLaunch() {
        if (firstLaunch == null) {
            firstLaunch = !PrefsUtil.getBoolean(KEY_LAUNCHED, false);
            PrefsUtil.putBoolean(KEY_LAUNCHED, true);
        }
        return firstLaunch;
    }

    public static void setBoolean(String key, boolean value) {
        PrefsUtil.putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PrefsUtil.getBoolean(key, defaultValue);
    }

    /**
     * Saves the package names chosen on the hide-apps screen.
     */
    public static void saveList(List<String> names) {
        PrefsUtil.putStringSet(KEY_HIDE_APPS, new HashSet<String>(names));
    }

    public static List<String> readStringList() {
        Set<String> names = PrefsUtil.getStringSet(KEY_HIDE_APPS, new HashSet<String>());
        return new ArrayList<String>(names);
    }

    /**
     * The apps chosen for device mutation (HRAct), kept as one comma-separated value.
     */
    public static List<String> readSplitList() {
        List<String> names = new ArrayList<String>();
        for (String name : PrefsUtil.getString(KEY_MUTATION_APPS, "").split(",")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    public static void saveSplitList(List<String> names) {
        PrefsUtil.putString(KEY_MUTATION_APPS, android.text.TextUtils.join(",", names));
    }
}
