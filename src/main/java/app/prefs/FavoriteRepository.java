package app.prefs;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import top.a1024bytes.mockloc.db.dao.FavoritePositionEntityDao;

/**
 * Favourite positions of the home map (FavoriteRecord rows of "collection_position"), through
 * DaoManager. A point counts as a favourite when a stored one lies within NEAR degrees of it on
 * both axes.
 */
public class FavoriteRepository {
    /** About one metre, in degrees. */
    private static final double NEAR = 0.00001;

    /** Every favourite, the newest first. */
    public static List<FavoriteRecord> loadAll() {
        return dao().queryBuilder().orderDesc(FavoritePositionEntityDao.Properties.CreatedAt).list();
    }

    /** Deletes the given FavoriteRecord rows in one transaction. */
    public static void deleteAll(List favorites) {
        dao().deleteInTx((List<FavoriteRecord>) favorites);
    }

    public static boolean hasNear(GeoPoint point) {
        return near(point).count() > 0;
    }

    /** Stores the point with its address and the coordinate text shown for it. */
    public static void addFavorite(String address, String coordinates, GeoPoint point) {
        dao().insert(new FavoriteRecord(null, address, coordinates, point.latitude, point.longitude,
                System.currentTimeMillis()));
    }

    /** Deletes every favourite at the point. */
    public static void deleteNear(GeoPoint point) {
        dao().deleteInTx(near(point).list());
    }

    private static QueryBuilder<FavoriteRecord> near(GeoPoint point) {
        return dao().queryBuilder().where(
                FavoritePositionEntityDao.Properties.Latitude.between(point.latitude - NEAR, point.latitude + NEAR),
                FavoritePositionEntityDao.Properties.Longitude.between(point.longitude - NEAR, point.longitude + NEAR));
    }

    private static FavoritePositionEntityDao dao() {
        return DaoManager.getInstance().getAuxDao().getFavoritePositionEntityDao();
    }
}
