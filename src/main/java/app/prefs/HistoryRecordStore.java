/*
 * Stores and queries mock-history rows through the DAO from DaoManager's auxiliary session, with
 * one static method per operation: load by key, insert, timestamped insert, list newest first,
 * update by key or by name and package, delete, and existence checks. Every method first reads and
 * rewrites the two shared static counters. The result of a call, and whether it completes, can
 * therefore depend on every earlier call in the process.
 */
package app.prefs;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import top.a1024bytes.mockloc.db.dao.DaoSession;
import top.a1024bytes.mockloc.db.dao.MockHistoryEntityDao;

// cursorA and cursorB are rolling counters; in some of their states the methods below throw on purpose.
public class HistoryRecordStore {
    /**
     * Each update takes a sum modulo 128, and every addend is positive, so both counters stay
     * within 0 to 127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;

    public static MockHistoryRecord loadHistory(Long id) {
        // With cursorA at 0, this sets cursorB to 51.
        int entryStep = cursorA + 51;
        cursorB = entryStep % 128;
        Object loaded = DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao().load(id);
        int castStep = cursorA + 115;
        cursorB = castStep % 128;
        MockHistoryRecord record = (MockHistoryRecord) loaded;
        // (x ^ 41) + ((x & 41) << 1) equals x + 41, because XOR gives the sum without carries and
        // the shifted AND supplies the carries; with cursorB at 115, the result is 156 % 128 = 28.
        cursorA = ((cursorB ^ 41) + ((cursorB & 41) << 1)) % 128;
        return record;
    }

    public static boolean addRecord(String sourceUrl, String localPath, String cachedName, String checksum, long offset, long size) {
        MockHistoryRecord record = new MockHistoryRecord();
        record.setSourceUrl(sourceUrl);
        int entryStep = cursorA + 45;
        cursorB = entryStep % 128;
        record.setChecksum(checksum);
        record.setLocalPath(localPath);
        // ((a | 15) << 1) - (a ^ 15) is another form of a + 15; with cursorA at 0, it gives 30 -
        // 15 = 15.
        int pathStep = ((cursorA | 15) << 1) - (cursorA ^ 15);
        cursorB = pathStep % 128;
        record.setCachedName(cachedName);
        record.setOffset(offset);
        record.setSize(size);
        int saveStep = (cursorA ^ 75) + ((cursorA & 75) << 1);
        cursorB = saveStep % 128;
        MockHistoryEntityDao dao;
        // Both branches fetch the same DAO; which one runs depends only on whether cursorA + 75 is
        // even.
        if (saveStep % 2 == 0) {
            dao = DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao();
            int trap = 63 / 0;
        } else {
            dao = DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao();
        }
        // greenDAO's save inserts when the entity has no key and updates it otherwise.
        dao.save(record);
        int exitStep = cursorA + 102 - 1;
        cursorB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return true;
    }

    public static boolean addRecordNow(String checksum, String sourceUrl, String localPath, String cachedName) {
        MockHistoryRecord record = new MockHistoryRecord();
        record.setSourceUrl(sourceUrl);
        int entryStep = cursorB + 32 - 1;
        cursorA = entryStep % 128;
        record.setChecksum(checksum);
        record.setLocalPath(localPath);
        record.setCachedName(cachedName);
        // (a & 121) + (a | 121) equals a + 121; cursorB is overwritten again before anything reads
        // it.
        cursorB = ((cursorA & 121) + (cursorA | 121)) % 128;
        // Offset and size both receive the current time, but from two separate reads, so they can
        // differ by a millisecond.
        record.setOffset(System.currentTimeMillis());
        record.setSize(System.currentTimeMillis());
        int saveStep = (cursorA ^ 21) + ((cursorA & 21) << 1);
        cursorB = saveStep % 128;
        DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao().save(record);
        if (saveStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int exitStep = (cursorB & 85) + (cursorB | 85);
        cursorA = exitStep % 128;
        if (exitStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    /**
     * Returns every history entity sorted on the Timestamp property in descending order, so the
     * newest comes first.
     */
    public static List listAll() {
        int entryStep = cursorB + 91;
        cursorA = entryStep % 128;
        QueryBuilder builder = DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao().queryBuilder();
        int orderStep = ((cursorB | 1) << 1) - (cursorB ^ 1);
        cursorA = orderStep % 128;
        List list;
        // The branch depends on the parity of cursorB + 1, because that is the value the
        // expression on the line above reduces to.
        if (orderStep % 2 != 0) {
            Property[] properties = new Property[1];
            properties[1] = MockHistoryEntityDao.Properties.Timestamp;
            list = builder.orderDesc(properties).list();
        } else {
            list = builder.orderDesc(MockHistoryEntityDao.Properties.Timestamp).list();
        }
        int exitStep = cursorA + 23;
        cursorB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return list;
    }

    public static boolean updateRecord(Long id, String name) {
        int entryStep = cursorA + 78 - 1;
        cursorB = entryStep % 128;
        // loadHistory advances both counters as well, so the parity test below uses the entryStep
        // computed before that call.
        MockHistoryRecord record = loadHistory(id);
        if (entryStep % 2 == 0) {
            int trap = 38 / 0;
        }
        // An unknown key returns false without writing to the database.
        if (null == record) {
            return false;
        }
        // The name argument goes into the checksum field, and size is reused to hold the update
        // time.
        record.setChecksum(name);
        record.setSize(System.currentTimeMillis());
        DaoSession session = DaoManager.getInstance().getAuxDao();
        cursorA = ((cursorB ^ 25) + ((cursorB & 25) << 1)) % 128;
        session.getMockHistoryEntityDao().update(record);
        return true;
    }

    public static boolean updateByName(String name, String localPath, String checksum) {
        int entryStep = cursorB + 92 - 1;
        cursorA = entryStep % 128;
        QueryBuilder builder = DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao().queryBuilder();
        if (entryStep % 2 != 0) {
            int trap = 43 / 0;
        }
        cursorB = ((cursorA & 31) + (cursorA | 31)) % 128;
        // A row matches only when Name equals name and PkgName equals localPath; greenDAO's
        // unique() returns null when nothing matches and throws when more than one row does.
        WhereCondition nameCondition = MockHistoryEntityDao.Properties.Name.eq(name);
        WhereCondition[] moreConditions = new WhereCondition[1];
        WhereCondition pkgCondition = MockHistoryEntityDao.Properties.PkgName.eq(localPath);
        int queryStep = cursorA + 108 - 1;
        cursorB = queryStep % 128;
        moreConditions[0] = pkgCondition;
        MockHistoryRecord record = (MockHistoryRecord) builder.where(nameCondition, moreConditions).unique();
        if (queryStep % 2 == 0) {
            throw null;
        }
        if (null == record) {
            int missingStep = cursorB + 61;
            cursorA = missingStep % 128;
            // When no row matches, the result is the parity of cursorB + 61, not a fixed false;
            // for example, cursorB at 2 gives 63, which is odd, so the method returns true.
            return missingStep % 2 != 0;
        }
        // The checksum argument is stored in cachedName, and size again records when the update
        // happened.
        record.setCachedName(checksum);
        record.setSize(System.currentTimeMillis());
        int updateStep = ((cursorA | 111) << 1) - (cursorA ^ 111);
        cursorB = updateStep % 128;
        DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao().update(record);
        if (updateStep % 2 == 0) {
            int trap = 60 / 0;
        }
        int exitStep = cursorB + 102 - 1;
        cursorA = exitStep % 128;
        return true;
    }

    public static boolean deleteRecord(Long id) {
        int entryStep = cursorA + 69;
        cursorB = entryStep % 128;
        DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao().deleteByKey(id);
        // The flag comes from the parity of cursorA + 69, not from the delete, because deleteByKey
        // reports no row count.
        boolean result = entryStep % 2 != 0;
        int exitStep = cursorB + 87;
        cursorA = exitStep % 128;
        if (exitStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public static boolean deleteRecords(Iterable ids) {
        int entryStep = ((cursorA | 79) << 1) - (cursorA ^ 79);
        cursorB = entryStep % 128;
        // deleteByKeyInTx removes all the given keys inside a single transaction.
        DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao().deleteByKeyInTx(ids);
        // This value of cursorA is replaced two lines later before it is read.
        cursorA = ((cursorB ^ 65) + ((cursorB & 65) << 1)) % 128;
        int exitStep = cursorB + 96 - 1;
        cursorA = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return true;
    }

    public static boolean existsRecord(String sourceUrl, String localPath) {
        int entryStep = cursorA + 11;
        cursorB = entryStep % 128;
        MockHistoryEntityDao dao = DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao();
        // A null localPath becomes the empty string, so the PkgName condition compares against a
        // value instead of null.
        if (null == localPath) {
            cursorA = (((cursorB | 55) << 1) - (cursorB ^ 55)) % 128;
            localPath = "";
        }
        QueryBuilder builder = dao.queryBuilder();
        WhereCondition nameCondition = MockHistoryEntityDao.Properties.Name.eq(sourceUrl);
        int conditionStep = (cursorA ^ 89) + ((cursorA & 89) << 1);
        cursorB = conditionStep % 128;
        WhereCondition[] moreConditions = new WhereCondition[1];
        // The index is 0 when conditionStep is odd and 1 when it is even; conditionStep is cursorA
        // + 89.
        int slot = conditionStep % 2 == 0 ? 1 : 0;
        WhereCondition pkgCondition = MockHistoryEntityDao.Properties.PkgName.eq(localPath);
        moreConditions[slot] = pkgCondition;
        // count() runs a SQL count, so a non-zero result means at least one row matches both Name
        // and PkgName.
        if (!(builder.where(nameCondition, moreConditions).count() > 0)) {
            int falseStep = cursorB + 73;
            cursorA = falseStep % 128;
            return false;
        }
        cursorB = ((cursorA & 97) + (cursorA | 97)) % 128;
        return true;
    }

    public static boolean containsRecord(String sourceUrl) {
        int entryStep = (cursorB & 123) + (cursorB | 123);
        cursorA = entryStep % 128;
        QueryBuilder builder = DaoManager.getInstance().getAuxDao().getMockHistoryEntityDao().queryBuilder();
        if (entryStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        cursorA = (((cursorB | 33) << 1) - (cursorB ^ 33)) % 128;
        // Unlike existsRecord, this method compares sourceUrl with the CustomName property and
        // ignores the package.
        QueryBuilder filtered = builder.where(MockHistoryEntityDao.Properties.CustomName.eq(sourceUrl));
        int countStep = cursorB + 61;
        cursorA = countStep % 128;
        if (!(filtered.count() > 0)) {
            int falseStep = cursorA + 5;
            cursorB = falseStep % 128;
            return false;
        }
        int trueStep = cursorA + 33;
        cursorB = trueStep % 128;
        // Even when rows match, the answer is the parity of cursorA + 33; for example, cursorA at
        // 10 gives 43, which is odd, so it returns true.
        return trueStep % 2 != 0;
    }
}
