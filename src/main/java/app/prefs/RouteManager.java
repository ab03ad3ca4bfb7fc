package app.prefs;

import java.io.File;

import prefs.PackageRecord;
import prefs.PackageRecordStore;
import top.a1024bytes.mockloc.db.dao.AppRouteInfoEntityDao;

/**
 * Removes routes: an app's route row with its data file, or a route data file that was replaced.
 * The app also reaches it through ReflectHelper and calls ˊ by that name.
 */
public class RouteManager {

    public static void deleteRoute(String pkgName) {
        PackageRecord record = PackageRecordStore.find(pkgName);
        if (record == null) {
            return;
        }
        AppRouteInfoEntityDao dao = DaoManager.getInstance().getAuxDao().getAppRouteInfoEntityDao();
        dao.delete(record);
        if (record.getDataPath() != null) {
            \u02ca(record.getDataPath());
        }
    }

    /**
     * Deletes a route data file.
     *
     * @return true when the file is gone
     */
    public static Boolean \u02ca(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
