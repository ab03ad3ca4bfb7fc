/*
 * Reads and writes saved Wi-Fi entries keyed by BSSID through the DAO reached via DaoManager's
 * auxiliary session. save calls exists first and inserts only when no matching row is found.
 * update loads an existing row and rewrites its host and deadline, delete removes a row by key,
 * and loadAll lists every row. Every method rewrites the two shared static counters with sums
 * whose parity decides some branches, so later calls can behave differently depending on which
 * methods ran before.
 */
package app.prefs;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import top.a1024bytes.mockloc.db.dao.FavoriteWifiEntityDao;

public class FavoriteWifiStore {
    // Counters that pick the branches below; evenState always stays even and oddState odd.
    private static int evenState = 0;
    private static int oddState = 1;

    /**
     * Rows are returned oldest first, by CREATED_AT.
     */
    public static List loadAll() {
        // The parity of oddState + 105 picks the branch, and both branches start from the same
        // query builder on the favorite Wi-Fi DAO.
        int i = oddState + 105;
        evenState = i % 128;
        QueryBuilder queryBuilder;
        if (i % 2 == 0) {
            queryBuilder = DaoManager.getInstance().getAuxDao().getFavoriteWifiEntityDao().queryBuilder();
        } else {
            queryBuilder = DaoManager.getInstance().getAuxDao().getFavoriteWifiEntityDao().queryBuilder();
            int length = ((Object[]) null).length;
        }
        List list = queryBuilder.orderAsc(new Property[]{FavoriteWifiEntityDao.Properties.createdAt}).list();
        int i1 = evenState;
        // (a | b) << 1 minus (a ^ b) equals a + b, so this is evenState + 59, kept below 128 by
        // the modulo.
        int i2 = ((i1 | 0x3b) << 1) - (i1 ^ 0x3b);
        oddState = i2 % 128;
        return list;
    }

    public static boolean exists(String bssid) {
        int i = evenState;
        // (a ^ b) + ((a & b) << 1) equals a + b, so i1 is evenState + 0x53.
        int i1 = (i ^ 0x53) + ((i & 0x53) << 1);
        oddState = i1 % 128;
        QueryBuilder queryBuilder;
        if (i1 % 2 != 0) {
            queryBuilder = DaoManager.getInstance().getAuxDao().getFavoriteWifiEntityDao().queryBuilder();
        } else {
            queryBuilder = DaoManager.getInstance().getAuxDao().getFavoriteWifiEntityDao().queryBuilder();
            ((Object) null).hashCode();
        }
        WhereCondition condition = FavoriteWifiEntityDao.Properties.bssid.eq(bssid);
        QueryBuilder filtered = queryBuilder.where(condition);
        int i2 = evenState;
        // (a & b) + (a | b) is also a + b, and its parity sets the match threshold: with evenState
        // 0 the sum is 83, which is odd, so a single matching row is enough.
        int i3 = (i2 & 0x53) + (i2 | 0x53);
        oddState = i3 % 128;
        boolean found;
        if (i3 % 2 != 0) {
            found = filtered.count() > 0L;
        } else {
            found = filtered.count() > 1L;
        }
        boolean z;
        if (found) {
            int i4 = evenState + 4 - 1;
            oddState = i4 % 128;
            z = true;
        } else {
            z = false;
            int i4 = evenState;
            int i5 = (i4 ^ 0x7d) + ((i4 & 0x7d) << 1);
            oddState = i5 % 128;
            if (i5 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        int i6 = evenState;
        int i4 = (i6 & 0x6f) + (i6 | 0x6f);
        oddState = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return z;
    }

    public static boolean delete(String bssid) {
        int i = evenState + 15;
        oddState = i % 128;
        // deleteByKey treats bssid as the primary key, and the method returns true whether or not
        // a row with that key existed.
        DaoManager.getInstance().getAuxDao().getFavoriteWifiEntityDao().deleteByKey(bssid);
        int i1 = evenState;
        int i2 = (i1 & 0x75) + (i1 | 0x75);
        oddState = i2 % 128;
        int i3 = evenState;
        int i4 = (i3 ^ 0x3b) + ((i3 & 0x3b) << 1);
        oddState = i4 % 128;
        return true;
    }

    public static boolean save(String bssid, String title, int timeout, String url, int retries, String reservedHost) {
        // A BSSID that exists() reports as present is not written, and the call returns false.
        if (exists(bssid)) {
            int i3 = evenState;
            int i4 = (i3 & 0x75) + (i3 | 0x75);
            oddState = i4 % 128;
            int i5 = oddState;
            int i6 = (i5 ^ 0x6d) + ((i5 & 0x6d) << 1);
            evenState = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 98 / 0;
            }
            return false;
        }
        // The arguments go into differently named setters: bssid into title, title into url,
        // timeout into port and url into token. The timeout and deadline setters both receive the
        // current time in milliseconds, read by two separate calls.
        ConnectionConfig entity = new ConnectionConfig();
        entity.setTitle(bssid);
        int i3 = oddState + 68 - 1;
        evenState = i3 % 128;
        entity.setUrl(title);
        entity.setPort(timeout);
        entity.setToken(url);
        int i6 = oddState;
        int i4 = (i6 ^ 0x35) + ((i6 & 0x35) << 1);
        evenState = i4 % 128;
        entity.setRetries(retries);
        entity.setTimeout(System.currentTimeMillis());
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        long currentTimeMillis = System.currentTimeMillis();
        entity.setDeadline(currentTimeMillis);
        entity.setHost(reservedHost);
        DaoManager database = DaoManager.getInstance();
        int i7 = oddState + 14 - 1;
        evenState = i7 % 128;
        // insertOrReplace would overwrite a row with the same key, but a matching bssid has
        // already returned early above.
        database.getAuxDao().getFavoriteWifiEntityDao().insertOrReplace(entity);
        int i8 = evenState;
        int i9 = (i8 & 0x43) + (i8 | 0x43);
        oddState = i9 % 128;
        if (i9 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return true;
    }

    public static boolean update(String bssid, String reservedHost) {
        int i1 = oddState + 91;
        evenState = i1 % 128;
        FavoriteWifiEntityDao dao = DaoManager.getInstance().getAuxDao().getFavoriteWifiEntityDao();
        // load returns null when no row has this bssid, and the setHost call below then throws
        // NullPointerException.
        Object loaded = dao.load(bssid);
        int i3 = evenState;
        int i4 = (i3 ^ 0x79) + ((i3 & 0x79) << 1);
        oddState = i4 % 128;
        ConnectionConfig entity = (ConnectionConfig) loaded;
        entity.setHost(reservedHost);
        entity.setDeadline(System.currentTimeMillis());
        int i5 = oddState + 102 - 1;
        evenState = i5 % 128;
        dao.update(entity);
        // The result is the parity of oddState + 101: oddState 1 gives 102, so true, and oddState
        // 2 gives 103, so false.
        return i5 % 2 == 0;
    }
}
