/*
 * Stores and reads saved routes through a greenDAO DAO that every method fetches from DaoManager.
 * Each route holds a title, a start and an end point (each as a label plus latitude and longitude
 * formatted to strings), a source and start and end times. saveRoute inserts a new row or
 * overwrites an existing one. findFirstId, renameRoute and deleteById work by the same primary
 * key. The two static counters are rewritten on every call, so which branch a method takes depends
 * on the calls made before it.
 */
package app.prefs;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import top.a1024bytes.mockloc.db.dao.FavoriteRouteEntityDao;

/**
 * Holds no instance state; all access goes through static methods and the two shared counters.
 */
public class FavoriteRouteRepository {
    // Counters that steer the opaque branches in every method.
    private static int cursor = 0;
    /**
     * Starts at 1 while cursor starts at 0; each update sets one counter to the other plus a
     * constant modulo 128, so both stay within 0..127.
     */
    private static int marker = 1;

    /**
     * Returns every stored route sorted ascending by the id column, or an empty list when the
     * table is empty.
     */
    public static List loadAll() {
        int step = marker + 37;
        cursor = step % 128;
        QueryBuilder query = DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().queryBuilder();
        Property[] orderColumns = new Property[1];
        // With marker still at its initial 1, step is 1 + 93 = 94, which is even, so the first
        // array slot is filled and the query runs.
        step = marker + 93;
        cursor = step % 128;
        if (step % 2 != 0) {
            // index 1 is out of range, so this always throws
            orderColumns[1] = FavoriteRouteEntityDao.Properties.columnId;
        } else {
            orderColumns[0] = FavoriteRouteEntityDao.Properties.columnId;
        }
        return query.orderAsc(orderColumns).list();
    }

    /**
     * greenDAO's load returns null when no row has this key, and renameRoute relies on that null
     * to report a missing route.
     */
    public static FavoriteRoute findById(Long id) {
        int step = cursor + 89;
        marker = step % 128;
        Object loaded = DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().load(id);
        step = cursor + 71;
        marker = step % 128;
        FavoriteRoute route = (FavoriteRoute) loaded;
        step = marker + 111;
        cursor = step % 128;
        return route;
    }

    /**
     * Sorts by id ascending and keeps one row, so the result is the smallest stored id.
     */
    public static Long findFirstId() {
        int step = cursor + 97;
        marker = step % 128;
        QueryBuilder query;
        if (step % 2 == 0) {
            query = DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().queryBuilder();
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        } else {
            query = DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().queryBuilder();
        }
        step = cursor + 1;
        marker = step % 128;
        QueryBuilder ordered;
        if (step % 2 == 0) {
            Property[] orderColumns = new Property[0];
            // the array is empty, so this always throws
            orderColumns[0] = FavoriteRouteEntityDao.Properties.columnId;
            ordered = query.orderAsc(orderColumns);
        } else {
            ordered = query.orderAsc(FavoriteRouteEntityDao.Properties.columnId);
        }
        List list = ordered.limit(1).list();
        // An empty table yields 0L rather than null; saveRoute treats an id of 0 like null and
        // inserts a new row.
        if (list.size() == 0) {
            step = cursor + 63;
            marker = step % 128;
            return 0L;
        }
        // Reads the id from the entity's record key rather than from the id column used for
        // sorting.
        Long id = ((FavoriteRoute) list.get(0)).getRecordKey();
        step = marker + 87;
        cursor = step % 128;
        if (step % 2 != 0) {
            // always throws NullPointerException
            ((Object) null).hashCode();
        }
        return id;
    }

    /**
     * Stamps the route's end time with the current wall-clock milliseconds before the write, so
     * every update also records when it happened.
     */
    public static boolean updateEntity(FavoriteRoute route) {
        int step = marker + 103;
        cursor = step % 128;
        FavoriteRouteEntityDao dao;
        if (step % 2 != 0) {
            route.setEndTime(System.currentTimeMillis());
            dao = DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao();
            // always throws NullPointerException
            ((Object) null).hashCode();
        } else {
            route.setEndTime(System.currentTimeMillis());
            dao = DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao();
        }
        step = marker + 41;
        cursor = step % 128;
        boolean result;
        if (step % 2 != 0) {
            dao.update(route);
            result = false;
        } else {
            dao.update(route);
            result = true;
        }
        return result;
    }

    /**
     * Returns false without writing when no route has this id; otherwise changes only the title
     * and end time and keeps the other fields.
     */
    public static boolean renameRoute(Long id, String title) {
        int step = marker + 5;
        cursor = step % 128;
        FavoriteRoute route = findById(id);
        if (null != route) {
            // Sets the key to the lookup id so that the update, which greenDAO matches by key,
            // targets the row just loaded.
            route.setRecordKey(id);
            route.setTitle(title);
            route.setEndTime(System.currentTimeMillis());
            step = marker + 67;
            cursor = step % 128;
            DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().update(route);
            return true;
        }
        step = marker + 101;
        cursor = step % 128;
        step = marker + 27;
        cursor = step % 128;
        return false;
    }

    /**
     * A null or zero id creates a new row; any other id overwrites the loaded row. For example,
     * saveRoute(0L, ...) inserts, while saveRoute(5L, ...) rewrites row 5 and returns 5.
     */
    public static Long saveRoute(Long id, String title, RouteNode start, RouteNode end, String source) {
        if (null != id) {
            int step = cursor + 119;
            marker = step % 128;
            if (0L != id.longValue()) {
                FavoriteRoute route = findById(id);
                route.setTitle(title);
                String startLabel = start.getLabel();
                step = marker + 107;
                cursor = step % 128;
                if (step % 2 != 0) {
                    // The start point is kept as subtitle (label), summary (latitude) and
                    // description (longitude). The end point is kept as label, tag and note.
                    route.setSubtitle(startLabel);
                    route.setSummary(formatCoordinate(start.getPosition().latitude));
                    // always throws NullPointerException
                    int length = ((Object[]) null).length;
                } else {
                    route.setSubtitle(startLabel);
                    route.setSummary(formatCoordinate(start.getPosition().latitude));
                }
                step = cursor + 83;
                marker = step % 128;
                // The start longitude goes into description, next to the latitude in summary, so
                // readers must rebuild the start point from these two fields.
                route.setDescription(formatCoordinate(start.getPosition().longitude));
                step = marker + 101;
                cursor = step % 128;
                // The end point is stored in label, tag and note, in the same order as the start
                // point's three fields.
                route.setLabel(end.getLabel());
                LatLng endPosition = end.getPosition();
                String endLatitude = formatCoordinate(endPosition.latitude);
                step = cursor + 83;
                marker = step % 128;
                route.setTag(endLatitude);
                route.setNote(formatCoordinate(end.getPosition().longitude));
                route.setSource(source);
                // Only the end time is refreshed on update; the start time set when the row was
                // first inserted is kept.
                route.setEndTime(System.currentTimeMillis());
                route.setRecordKey(id);
                DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().update(route);
                step = marker + 107;
                cursor = step % 128;
                // Returns the key that was just set on the route, which equals the id passed in.
                Long savedId = route.getRecordKey();
                if (step % 2 != 0) {
                    // always throws NullPointerException
                    ((Object) null).hashCode();
                }
                return savedId;
            }
        }
        // A fresh entity is used here, so no key is set and the database assigns one on insert.
        FavoriteRoute route = new FavoriteRoute();
        route.setTitle(title);
        int step = marker + 41;
        cursor = step % 128;
        String startLatitude;
        if (step % 2 != 0) {
            route.setSubtitle(start.getLabel());
            startLatitude = formatCoordinate(start.getPosition().latitude);
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        } else {
            route.setSubtitle(start.getLabel());
            startLatitude = formatCoordinate(start.getPosition().latitude);
        }
        route.setSummary(startLatitude);
        route.setDescription(formatCoordinate(start.getPosition().longitude));
        route.setLabel(end.getLabel());
        LatLng endPosition = end.getPosition();
        double endLatitude = endPosition.latitude;
        step = cursor + 83;
        marker = step % 128;
        route.setTag(formatCoordinate(endLatitude));
        route.setNote(formatCoordinate(end.getPosition().longitude));
        route.setSource(source);
        route.setEndTime(System.currentTimeMillis());
        // The start time is written only on this insert path, so it records when the route was
        // first saved.
        route.setStartTime(System.currentTimeMillis());
        // greenDAO's insert returns the row id assigned by the database, which becomes the
        // caller's id for later updates.
        return DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().insert(route);
    }

    /**
     * Returns true whether or not a row with this key existed, so the result does not confirm a
     * deletion.
     */
    public static boolean deleteById(Long id) {
        int step = marker + 45;
        cursor = step % 128;
        if (step % 2 != 0) {
            DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().deleteByKey(id);
            // always throws ArithmeticException
            int quotient = 55 / 0;
        } else {
            DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().deleteByKey(id);
        }
        step = marker + 67;
        cursor = step % 128;
        return true;
    }

    /**
     * Counts rows whose name column exactly equals the given name and returns false when none
     * match.
     */
    public static boolean existsByName(String name) {
        int step = marker + 63;
        cursor = step % 128;
        QueryBuilder query;
        if (step % 2 != 0) {
            query = DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().queryBuilder();
            // always throws ArithmeticException
            int quotient = 39 / 0;
        } else {
            query = DaoManager.getInstance().getAuxDao().getFavoriteRouteEntityDao().queryBuilder();
        }
        step = cursor + 87;
        marker = step % 128;
        QueryBuilder filtered = query.where(FavoriteRouteEntityDao.Properties.columnName.eq(name));
        step = cursor + 65;
        marker = step % 128;
        boolean exists;
        if (filtered.count() > 0L) {
            step = cursor + 21;
            marker = step % 128;
            exists = step % 2 != 0;
        } else {
            exists = false;
        }
        step = marker + 19;
        cursor = step % 128;
        return exists;
    }

    // Calls the reflectively resolved formatter and rethrows the original cause of any failure.
    private static String formatCoordinate(double value) {
        // Method.invoke wraps an exception thrown by the target method in
        // InvocationTargetException, so getCause recovers that exception; failures from resolving,
        // looking up or casting usually have no cause and are rethrown unchanged.
        try {
            Object[] args = {value};
            // The formatter is invoked as a static method with a null receiver, and the looked-up
            // signature takes a primitive double, which invoke fills from the boxed argument.
            return (String) ((Class<?>) ReflectHelper.resolve(6, '\0', 102))
                    .getMethod("\u02cb", double.class).invoke(null, args);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked or not, is thrown unchanged
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(...), so the compiler sees the branch end; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
