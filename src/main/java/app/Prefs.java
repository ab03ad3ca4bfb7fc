package app;

import app.prefs.GeoPoint;
import prefs.PrefsUtil;

/**
 * The location chosen on ChooseLocationAct, kept in the app's preferences; the search screens
 * (BaseSearchAct) open their map there.
 */
public class Prefs {
    private static final String KEY_LOCATION = "chosen_location";
    private static Prefs instance;

    /** The saved location, or null while none was saved. */
    public GeoPoint location;

    public static synchronized Prefs getInstance() {
        if (instance == null) {
            instance = new Prefs();
            instance.location = GeoPoint.fromJson(PrefsUtil.getString(KEY_LOCATION, ""));
        }
        return instance;
    }

    public void save(GeoPoint point) {
        location = point;
        PrefsUtil.putString(KEY_LOCATION, GeoPoint.toJson(point));
    }
}
