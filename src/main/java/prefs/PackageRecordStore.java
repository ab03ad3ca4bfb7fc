package prefs;

import app.prefs.DaoManager;
import app.prefs.ParcelItem;
import app.prefs.RouteRequest;
import top.a1024bytes.mockloc.db.dao.AppRouteInfoEntityDao;

/**
 * The route settings of each app (table app_route_info), as RouteSettingAct reads and saves them.
 */
public class PackageRecordStore {

    private static AppRouteInfoEntityDao dao() {
        return DaoManager.getInstance().getAuxDao().getAppRouteInfoEntityDao();
    }

    /**
     * @return the app's route settings, or null when it has none
     */
    public static PackageRecord find(String pkgName) {
        return dao().queryBuilder().where(AppRouteInfoEntityDao.Properties.pkgName.eq(pkgName)).unique();
    }

    /**
     * Saves the settings and the route data for settings.routeName (the package), replacing the
     * app's earlier row.
     */
    public static void save(RouteRequest settings, ParcelItem route) {
        long now = System.currentTimeMillis();
        PackageRecord record = find(settings.routeName);
        if (record == null) {
            record = new PackageRecord();
            record.setPkgName(settings.routeName);
            record.setCreated_at(now);
        }
        record.setRouteMode(settings.modeChoice);
        record.setRouteSpeed(settings.speedProgress);
        record.setRouteWaitingTime(settings.distanceProgress);
        record.setRouteSpeedMode(settings.speedTypeChoice);
        record.setRouteDoneMode(settings.rangeChoice);
        record.setRoutePlanMode(settings.pathChoice);
        record.setRouteLoopMode(settings.extraChoice);
        record.setUseRingtone(settings.tagOne);
        record.setIsMockWifiLoc(settings.tagTwo);
        record.setIsMockBsLoc(settings.tagThree);
        record.setStartAddress(route.getFirstValue());
        record.setEndAddress(route.getSecondValue());
        record.setDataPath(route.getThirdValue());
        record.setUpdated_at(now);
        dao().insertOrReplace(record);
    }
}
