package app.prefs;

/**
 * Which rows of the settings screen show. SettingAct reaches it through ReflectHelper and calls
 * its methods by the names below.
 */
public class HiddenCheck {
    /**
     * Whether this build hides the settings rows that lead away from the app's own functions
     * (contact, about, points, exit, the app stores). This build hides none.
     */
    private static final boolean HIDE_EXTRAS = false;

    /**
     * @return true when the contact, about, points, exit and store rows are to be hidden
     */
    public static Boolean \u02cb() {
        return HIDE_EXTRAS;
    }
}
