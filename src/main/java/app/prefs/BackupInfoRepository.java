/*
 * Wraps the greenDAO table of app backup records, reached through DaoManager's aux DAO, in static
 * read and write helpers. Reads filter on package name, plus shown name in findByKeys, and sort by
 * creation time ascending, so index 0 is the oldest row. findById and updateValueById go by
 * primary key, and updateValueById chains findById, setName and a DAO update. Every method also
 * advances the two shared static counters, which pick the branch taken and, in save and
 * deleteById, the returned flag. The counters are unsynchronized and carry over between calls, so
 * the order of earlier calls changes later branches.
 */
package app.prefs;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import top.a1024bytes.mockloc.db.dao.AppBackupInfoEntityDao;

public class BackupInfoRepository {
    // Rolling counters that only steer the guard branches below
    private static int lastIndex;
    private static int currentIndex;
    
    static {
        // Starting values are 0 and 1. Every later assignment takes a sum modulo 128, which keeps
        // both counters within 0..127.
        BackupInfoRepository.lastIndex = 0;
        BackupInfoRepository.currentIndex = 1;
    }
    
    /**
     * Returns every row whose package name equals name, oldest first. A name with no match gives
     * an empty list.
     */
    public static List findByName(final String name) {
        // Worked example from the starting state: lastIndex 0 gives n = 111, so currentIndex
        // becomes 111 and the odd branch runs.
        final int n = lastIndex + 111;
        currentIndex = n % 128;
        QueryBuilder query;
        if (n % 2 == 0) {
            query = DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().queryBuilder();
            final Object[] array = null;
            final int length = array.length;
        } else {
            query = DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().queryBuilder();
        }
        // Only the package-name equality is applied, so every shown name under that package is
        // returned.
        final QueryBuilder filtered = query.where(AppBackupInfoEntityDao.Properties.pkgName.eq(name));
        final int n2 = lastIndex + 57;
        currentIndex = n2 % 128;
        List source;
        if (n2 % 2 != 0) {
            final Property[] orderProperties = new Property[1];
            orderProperties[0] = AppBackupInfoEntityDao.Properties.createdAt;
            // Sorting on createdAt ascending puts the oldest backup at the front of the list.
            source = filtered.orderAsc(orderProperties).list();
        } else {
            final Property[] orderProperties = new Property[0];
            orderProperties[1] = AppBackupInfoEntityDao.Properties.createdAt;
            source = filtered.orderAsc(orderProperties).list();
        }
        // With currentIndex at 111, this leaves lastIndex at 222 % 128 = 94 for the next call.
        lastIndex = (currentIndex + 111) % 128;
        return source;
    }
    
    /**
     * Matches on package name and shown name (key). When several rows share the pair, the oldest
     * wins; returns null when nothing matches.
     */
    public static BackupInfo findByKeys(final String name, final String key) {
        final int n = lastIndex + 51;
        currentIndex = n % 128;
        if (n % 2 == 0) {}
        // greenDAO joins the two conditions passed to one where call with AND, so a row must match
        // both the package and the shown name.
        final QueryBuilder filtered = DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().queryBuilder().where(AppBackupInfoEntityDao.Properties.pkgName.eq(name), AppBackupInfoEntityDao.Properties.showName.eq(key));
        final Property[] orderProperties = new Property[1];
        currentIndex = (lastIndex + 75) % 128;
        orderProperties[0] = AppBackupInfoEntityDao.Properties.createdAt;
        // The ascending createdAt order is what makes get(0) below the oldest match.
        final List list = filtered.orderAsc(orderProperties).list();
        final int n2 = currentIndex + 15;
        lastIndex = n2 % 128;
        if (n2 % 2 != 0) {}
        // A null or empty result falls through to the null return at the end.
        if (null != list) {
            final int n3 = lastIndex + 113;
            currentIndex = n3 % 128;
            if (n3 % 2 == 0) {}
            if (!list.isEmpty()) {
                final BackupInfo backupInfo = (BackupInfo) list.get(0);
                final int n4 = currentIndex + 1;
                lastIndex = n4 % 128;
                if (n4 % 2 != 0) {
                    final int b = 25 / 0;
                    return backupInfo;
                }
                return backupInfo;
            }
        }
        final int n5 = lastIndex + 67;
        currentIndex = n5 % 128;
        if (n5 % 2 == 0) {
            final Object o = null;
            o.hashCode();
            return null;
        }
        return null;
    }
    
    /**
     * Returns every backup row unfiltered. The counter updates around the query do not change the
     * list.
     */
    public static List loadAll() {
        final int n = lastIndex + 21;
        currentIndex = n % 128;
        if (n % 2 == 0) {}
        // With no where clause and no ordering, the builder yields all rows in whatever order the
        // database returns them.
        final List loadAll = DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().queryBuilder().list();
        final int n2 = lastIndex + 103;
        currentIndex = n2 % 128;
        if (n2 % 2 == 0) {}
        final int n3 = currentIndex + 105;
        lastIndex = n3 % 128;
        if (n3 % 2 != 0) {
            final Object o = null;
            o.hashCode();
        }
        return loadAll;
    }
    
    public static BackupInfo findById(final Long id) {
        final int n = lastIndex + 35;
        currentIndex = n % 128;
        if (n % 2 == 0) {}
        // greenDAO's load looks the row up by primary key and gives null when no row has that key.
        final BackupInfo backupInfo = DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().load(id);
        final int n2 = lastIndex + 123;
        currentIndex = n2 % 128;
        if (n2 % 2 == 0) {
            final Object o = null;
            o.hashCode();
        }
        return backupInfo;
    }
    
    /**
     * greenDAO's save inserts the entity when it has no key yet and updates it otherwise. The
     * returned flag is computed from currentIndex afterwards, not from anything the DAO reports.
     */
    public static boolean save(final BackupInfo backupInfo) {
        final int n = currentIndex + 23;
        lastIndex = n % 128;
        if (n % 2 != 0) {
            DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().save(backupInfo);
            final int b = 60 / 0;
        }
        else {
            DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().save(backupInfo);
        }
        final int n2 = currentIndex + 81;
        lastIndex = n2 % 128;
        // Example: currentIndex 1 gives n2 = 82, which is even, so the method returns true.
        return n2 % 2 == 0;
    }
    
    /**
     * Deletes by primary key. The result comes from the parity of lastIndex + 3; for example,
     * lastIndex 0 gives 3, which is odd, so it returns true.
     */
    public static boolean deleteById(final Long id) {
        final int n = lastIndex + 3;
        currentIndex = n % 128;
        boolean result;
        if (n % 2 == 0) {
            DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().deleteByKey(id);
            result = false;
        }
        else {
            DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao().deleteByKey(id);
            result = true;
        }
        final int n2 = lastIndex + 49;
        currentIndex = n2 % 128;
        if (n2 % 2 == 0) {}
        return result;
    }
    
    /**
     * Loads the row by id, replaces its name, writes it back with update and returns the changed
     * entity.
     */
    public static BackupInfo updateValueById(final Long id, final String name) {
        final int n = lastIndex + 1;
        currentIndex = n % 128;
        BackupInfo backupInfo;
        if (n % 2 == 0) {
            backupInfo = findById(id);
            final Object[] array = null;
            final int length = array.length;
        }
        else {
            backupInfo = findById(id);
        }
        // An unknown id skips the write entirely and ends in the null return.
        if (null != backupInfo) {
            backupInfo.setName(name);
            final AppBackupInfoEntityDao dao = DaoManager.getInstance().getAuxDao().getAppBackupInfoEntityDao();
            lastIndex = (currentIndex + 69) % 128;
            dao.update(backupInfo);
            final int n2 = currentIndex + 85;
            lastIndex = n2 % 128;
            if (n2 % 2 != 0) {
                final Object o = null;
                o.hashCode();
            }
            return backupInfo;
        }
        final int n3 = currentIndex + 117;
        lastIndex = n3 % 128;
        if (n3 % 2 != 0) {}
        return null;
    }
}
