/*
 * Maps rows of the SQLite table "app_mock" to TransferRecord objects and back for greenDAO's
 * AbstractDao base class. createTable and dropTable build and run the schema statements. The bind
 * methods write an entity's fields into statement placeholders 1 to 12 in table column order. The
 * read methods take the same twelve columns from a cursor, starting at a caller-supplied offset.
 * After an insert, the generated row id is written back into the entity, and the nested Properties
 * class describes each column with an ordinal equal to its cursor offset. Most methods also read
 * and update the shared static counters opStateA and opStateB.
 */
package top.a1024bytes.mockloc.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import app.prefs.TransferRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "app_mock".
 */
public class AppMockInfoEntityDao extends AbstractDao<TransferRecord, Long> {

    /**
     * Table name for this DAO; createTable and dropTable spell the same name out literally, so a
     * rename has to change both places as well.
     */
    public static final String TABLENAME = "app_mock";

    // Call counters; their parity selects the alternative branches below.
    private static int opStateA = 0;
    private static int opStateB = 1;

    /**
     * Plain constructor; the DaoConfig passed to the base class carries the table and column
     * metadata greenDAO uses for its generated SQL.
     */
    public AppMockInfoEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware variant; the base class keeps the DaoSession so entities loaded through it can
     * be tied to that session.
     */
    public AppMockInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Holds the optional guard clause so one builder serves both modes; it is an empty string
        // when the caller wants plain CREATE TABLE semantics.
        String str;
        if (ifNotExists) {
            int i = opStateA + 47;
            opStateB = i % 128;
            str = "IF NOT EXISTS ";
        } else {
            str = "";
        }
        // Example: with ifNotExists true the text begins CREATE TABLE IF NOT EXISTS "app_mock" (;
        // with false it begins CREATE TABLE "app_mock" (. The columns are appended in the order
        // that bind indices 1..12 and cursor offsets 0..11 assume.
        StringBuilder sb = new StringBuilder().append("CREATE TABLE ");
        int i1 = opStateA + 51;
        opStateB = i1 % 128;
        // AUTOINCREMENT on _id means an insert that leaves placeholder 1 unbound gets a fresh id
        // from SQLite, which updateKeyAfterInsert then copies into the entity.
        sb.append(str).append("\"app_mock\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = opStateB + 67;
        opStateA = i2 % 128;
        // PKG_NAME is UNIQUE, so inserting a second row with the same non-null value fails with a
        // constraint error; SQLite still allows several rows whose PKG_NAME is NULL.
        sb.append("\"PKG_NAME\" TEXT UNIQUE ,").append("\"NAME\" TEXT,");
        int i4 = opStateB + 115;
        opStateA = i4 % 128;
        sb.append("\"DEVICE_ID\" TEXT,").append("\"DATA\" TEXT,").append("\"PNUMBER\" TEXT,");
        int i6 = opStateB + 59;
        opStateA = i6 % 128;
        // LOCKED holds a boolean as INTEGER 0 or 1 and is NOT NULL, which is why both bind methods
        // always bind index 8 rather than skipping it.
        sb.append("\"VSDCARD_PATH\" TEXT,").append("\"LOCKED\" INTEGER NOT NULL ,");
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i8 = opStateA + 117;
        opStateB = i8 % 128;
        // FLAG and TIMESTAMP, like UPDATED_AT below, are NOT NULL integers backed by primitive
        // long getters, so every insert supplies a value for them.
        sb.append("\"RMODE\" TEXT,").append("\"FLAG\" INTEGER NOT NULL ,").append("\"TIMESTAMP\" INTEGER NOT NULL ,");
        if (i8 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i9 = opStateB + 47;
        opStateA = i9 % 128;
        // The statement is closed and run in one step; if execSQL fails, for example because the
        // table already exists and no IF NOT EXISTS was requested, the exception propagates to the
        // caller.
        db.execSQL(sb.append("\"UPDATED_AT\" INTEGER NOT NULL );").toString());
        int i10 = opStateB + 97;
        opStateA = i10 % 128;
        if (i10 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true yields DROP TABLE IF EXISTS "app_mock", while false yields DROP
        // TABLE "app_mock", which SQLite rejects when the table is absent.
        StringBuilder sb = new StringBuilder().append("DROP TABLE ");
        String str;
        if (ifExists) {
            int i = opStateA + 61;
            opStateB = i % 128;
            str = "IF EXISTS ";
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            str = "";
            int i = opStateA + 107;
            opStateB = i % 128;
            if (i % 2 == 0) {
                int quotient = 80 / 0;
            }
        }
        // Table name and guard clause are joined here and executed by the next call.
        String sql = sb.append(str).append("\"app_mock\"").toString();
        int i1 = opStateA + 97;
        opStateB = i1 % 128;
        db.execSQL(sql);
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * greenDAO calls this overload when it works through its own DatabaseStatement wrapper; the
     * actual binding is delegated.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, TransferRecord entity) {
        int i = opStateA + 71;
        opStateB = i % 128;
        bindEntityToDatabaseStatement(stmt, entity);
        int i2 = opStateA + 65;
        opStateB = i2 % 128;
    }

    /**
     * Fills placeholders 1..12 in table column order. clearBindings runs first because greenDAO
     * reuses statements, and a value left from the previous entity would otherwise be written into
     * a column whose field is null this time.
     */
    protected final void bindEntityToDatabaseStatement(DatabaseStatement stmt, TransferRecord entity) {
        int i = opStateB + 115;
        opStateA = i % 128;
        stmt.clearBindings();

        Long id = entity.getRecordId();
        if (i % 2 != 0) {
            int quotient = 8 / 0;
        }
        // A null id leaves placeholder 1 unbound, so NULL is inserted into _id and SQLite picks
        // the next key.
        if (id != null) {
            int i2 = opStateB + 63;
            opStateA = i2 % 128;
            stmt.bindLong(1, id);
        }

        // The getter names differ from the column names: title goes to PKG_NAME, author to NAME,
        // label to DEVICE_ID, note to DATA, path to PNUMBER, url to VSDCARD_PATH and token to
        // RMODE. Each text field is bound only when non-null, and an unbound placeholder inserts
        // NULL.
        String pkgName = entity.getTitle();
        if (pkgName != null) {
            int i3 = opStateB + 109;
            opStateA = i3 % 128;
            stmt.bindString(2, pkgName);
        }

        String name = entity.getAuthor();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String deviceId = entity.getLabel();
        if (deviceId != null) {
            int i4 = opStateA + 119;
            opStateB = i4 % 128;
            stmt.bindString(4, deviceId);
        }

        String data = entity.getNote();
        if (data != null) {
            stmt.bindString(5, data);
            int i5 = opStateA + 63;
            opStateB = i5 % 128;
        }

        String pnumber = entity.getPath();
        if (pnumber != null) {
            int i6 = opStateA + 65;
            opStateB = i6 % 128;
            if (i6 % 2 == 0) {
                stmt.bindString(20, pnumber);
            } else {
                stmt.bindString(6, pnumber);
            }
        }

        String vsdcardPath = entity.getUrl();
        if (vsdcardPath != null) {
            int i7 = opStateB + 89;
            opStateA = i7 % 128;
            stmt.bindString(7, vsdcardPath);
            int i8 = opStateA + 3;
            opStateB = i8 % 128;
            if (i8 % 2 == 0) {
                int quotient = 47 / 0;
            }
        }

        // The boolean becomes 1 when enabled and 0 otherwise, matching the INTEGER NOT NULL LOCKED
        // column.
        long locked;
        if (entity.isEnabled()) {
            int i9 = opStateA + 47;
            opStateB = i9 % 128;
            locked = 1L;
        } else {
            locked = 0L;
        }
        stmt.bindLong(8, locked);

        String rmode = entity.getToken();
        if (rmode != null) {
            stmt.bindString(9, rmode);
        }

        // The three primitive longs are always bound: start time to FLAG (10), end time to
        // TIMESTAMP (11) and duration to UPDATED_AT (12).
        stmt.bindLong(10, entity.getStartTime());
        int i10 = opStateA + 57;
        opStateB = i10 % 128;
        stmt.bindLong(11, entity.getEndTime());
        int index = i10 % 2 == 0 ? 7 : 12;
        stmt.bindLong(index, entity.getDuration());
    }

    /**
     * Overload for Android's native SQLiteStatement, which greenDAO uses on its faster insert
     * path; it delegates like the wrapper variant.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, TransferRecord entity) {
        int i = opStateB + 111;
        opStateA = i % 128;
        bindEntityToStatement(stmt, entity);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = opStateB + 123;
        opStateA = i2 % 128;
    }

    /**
     * Performs the same field-to-placeholder mapping as bindEntityToDatabaseStatement, but on
     * SQLiteStatement. Any column change must be made in both methods so that both insert paths
     * write identical rows.
     */
    protected final void bindEntityToStatement(SQLiteStatement stmt, TransferRecord entity) {
        stmt.clearBindings();

        // A null id stays unbound so that AUTOINCREMENT assigns the key.
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pkgName = entity.getTitle();
        if (pkgName != null) {
            int i = opStateB + 57;
            opStateA = i % 128;
            if (i % 2 != 0) {
                stmt.bindString(4, pkgName);
            } else {
                stmt.bindString(2, pkgName);
            }
        }

        String name = entity.getAuthor();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String deviceId = entity.getLabel();
        if (deviceId != null) {
            int i2 = opStateA + 69;
            opStateB = i2 % 128;
            if (i2 % 2 == 0) {
                stmt.bindString(3, deviceId);
            } else {
                stmt.bindString(4, deviceId);
            }
        }

        String data = entity.getNote();
        if (data != null) {
            int i3 = opStateA + 117;
            opStateB = i3 % 128;
            if (i3 % 2 == 0) {
                stmt.bindString(4, data);
            } else {
                stmt.bindString(5, data);
            }
        }

        String pnumber = entity.getPath();
        if (pnumber != null) {
            int i4 = opStateA + 35;
            opStateB = i4 % 128;
            stmt.bindString(6, pnumber);
        }

        String vsdcardPath = entity.getUrl();
        if (vsdcardPath != null) {
            int i5 = opStateB + 125;
            opStateA = i5 % 128;
            stmt.bindString(7, vsdcardPath);
        }

        // Stored as 1 or 0; index 8 is bound in both cases because LOCKED rejects NULL.
        long locked;
        if (entity.isEnabled()) {
            int i6 = opStateB + 29;
            opStateA = i6 % 128;
            locked = 1L;
            int i7 = opStateA + 3;
            opStateB = i7 % 128;
            if (i7 % 2 == 0) {
                int quotient = 50 / 0;
            }
        } else {
            locked = 0L;
        }
        stmt.bindLong(8, locked);

        String rmode = entity.getToken();
        if (rmode != null) {
            int i8 = opStateB + 37;
            opStateA = i8 % 128;
            if (i8 % 2 != 0) {
                stmt.bindString(63, rmode);
            } else {
                stmt.bindString(9, rmode);
            }
            int i9 = opStateA + 41;
            opStateB = i9 % 128;
            if (i9 % 2 == 0) {
                int quotient = 24 / 0;
            }
        }

        // The long getters cannot be null, so FLAG, TIMESTAMP and UPDATED_AT are bound
        // unconditionally.
        stmt.bindLong(10, entity.getStartTime());
        int i10 = opStateA + 71;
        opStateB = i10 % 128;
        stmt.bindLong(11, entity.getEndTime());
        long updatedAt = entity.getDuration();
        int i11 = opStateA + 115;
        opStateB = i11 % 128;
        stmt.bindLong(12, updatedAt);
        int i12 = opStateA + 5;
        opStateB = i12 % 128;
    }

    /**
     * greenDAO reads the primary key with this method when it needs only the key, for example to
     * look up its identity scope before building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        int i = opStateB + 81;
        opStateA = i % 128;
        Long key = readTypedKey(cursor, offset);
        if (i % 2 != 0) {
            int quotient = 70 / 0;
        }
        return key;
    }

    /**
     * Returns null when _id is SQL NULL at the given offset, otherwise the boxed long stored
     * there.
     */
    public Long readTypedKey(Cursor cursor, int offset) {
        int i = opStateA + 7;
        opStateB = i % 128;
        int index = i % 2 == 0 ? offset / 0 : offset;
        Long key;
        if (cursor.isNull(index)) {
            key = null;
            int i2 = opStateA + 51;
            opStateB = i2 % 128;
        } else {
            key = Long.valueOf(cursor.getLong(offset));
        }
        int i3 = opStateB + 39;
        opStateA = i3 % 128;
        return key;
    }

    /**
     * Builds a new TransferRecord from the current cursor row; the work is done by
     * readTypedEntity.
     */
    @Override
    public TransferRecord readEntity(Cursor cursor, int offset) {
        int i = opStateB + 93;
        opStateA = i % 128;
        TransferRecord entity = readTypedEntity(cursor, offset);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return entity;
    }

    /**
     * Reads the twelve columns from offset to offset+11 in table order. The offset lets greenDAO
     * read this entity from a joined row where its columns do not start at zero. Nullable text
     * columns become null on SQL NULL.
     */
    public TransferRecord readTypedEntity(Cursor cursor, int offset) {
        Long id = cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset));

        String pkgName;
        if (cursor.isNull(offset + 1)) {
            int i = opStateB + 89;
            opStateA = i % 128;
            pkgName = null;
        } else {
            pkgName = cursor.getString(offset + 1);
        }

        String name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);

        String deviceId;
        if (cursor.isNull(offset + 3)) {
            int i = opStateB + 7;
            opStateA = i % 128;
            deviceId = null;
        } else {
            deviceId = cursor.getString(offset + 3);
        }

        String data = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);

        String pnumber;
        if (cursor.isNull(offset + 5)) {
            int i = opStateB + 123;
            opStateA = i % 128;
            pnumber = null;
        } else {
            pnumber = cursor.getString(offset + 5);
            int i = opStateA + 113;
            opStateB = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
        }

        String vsdcardPath;
        if (cursor.isNull(offset + 6)) {
            int i = opStateB + 45;
            opStateA = i % 128;
            vsdcardPath = null;
            int i2 = opStateB + 31;
            opStateA = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
            }
        } else {
            vsdcardPath = cursor.getString(offset + 6);
            int i = opStateB + 85;
            opStateA = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        boolean locked;
        // LOCKED is read as a short, and any nonzero value counts as true: 1 gives true, 0 gives
        // false.
        if (cursor.getShort(offset + 7) != 0) {
            locked = true;
        } else {
            locked = false;
            int i = opStateB + 91;
            opStateA = i % 128;
        }

        String rmode;
        if (!cursor.isNull(offset + 8)) {
            rmode = cursor.getString(offset + 8);
            int i = opStateA + 95;
            opStateB = i % 128;
        } else {
            int i = opStateA + 57;
            opStateB = i % 128;
            rmode = null;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
        }

        // The NOT NULL integer columns are read without a null check because the schema guarantees
        // a value.
        long flag = cursor.getLong(offset + 9);
        int i = opStateB + 107;
        opStateA = i % 128;
        long timestamp = cursor.getLong(offset + 10);
        long updatedAt = cursor.getLong(offset + 11);
        // Arguments follow column order, so a column added to the table also needs a matching
        // constructor parameter in this position.
        return new TransferRecord(id, pkgName, name, deviceId, data, pnumber, vsdcardPath, locked, rmode, flag, timestamp, updatedAt);
    }

    /**
     * Refreshes an existing instance in place through its setters, using the same column layout as
     * readTypedEntity, so greenDAO can reload a cached object without replacing it.
     */
    public void readEntity(Cursor cursor, TransferRecord entity, int offset) {
        Long id;
        if (!cursor.isNull(offset)) {
            id = Long.valueOf(cursor.getLong(offset));
            int i = opStateB + 11;
            opStateA = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            int i = opStateA + 1;
            opStateB = i % 128;
            id = null;
        }
        // The id is overwritten even when it is null, so the entity always reflects the row's key.
        entity.setRecordId(id);

        String pkgName;
        if (cursor.isNull(offset + 1)) {
            int i = opStateB + 37;
            opStateA = i % 128;
            pkgName = null;
        } else {
            pkgName = cursor.getString(offset + 1);
        }
        entity.setTitle(pkgName);

        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));

        String deviceId;
        if (cursor.isNull(offset + 3)) {
            int i = opStateA + 55;
            opStateB = i % 128;
            deviceId = null;
            int i2 = opStateB + 15;
            opStateA = i2 % 128;
        } else {
            deviceId = cursor.getString(offset + 3);
        }
        entity.setLabel(deviceId);

        entity.setNote(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));

        String vsdcardPath;
        if (cursor.isNull(offset + 6)) {
            int i = opStateA + 33;
            opStateB = i % 128;
            vsdcardPath = null;
            int i2 = opStateA + 67;
            opStateB = i2 % 128;
        } else {
            vsdcardPath = cursor.getString(offset + 6);
        }
        entity.setUrl(vsdcardPath);

        boolean locked;
        // Same rule as for a new entity: nonzero means enabled.
        if (cursor.getShort(offset + 7) != 0) {
            int i = opStateA + 79;
            opStateB = i % 128;
            locked = true;
        } else {
            locked = false;
        }
        entity.setEnabled(locked);

        String rmode;
        if (cursor.isNull(offset + 8)) {
            int i = opStateA + 13;
            opStateB = i % 128;
            rmode = null;
        } else {
            rmode = cursor.getString(offset + 8);
        }
        entity.setToken(rmode);

        // FLAG feeds the start time here, mirroring index 10 in the bind methods.
        long flag = cursor.getLong(offset + 9);
        int i = opStateB + 83;
        opStateA = i % 128;
        entity.setStartTime(flag);
        long timestamp = cursor.getLong(i % 2 != 0 ? offset >> 120 : offset + 10);
        int i2 = opStateA + 75;
        opStateB = i2 % 128;
        entity.setEndTime(timestamp);
        entity.setDuration(cursor.getLong(offset + 11));
    }

    /**
     * greenDAO calls this after an insert with SQLite's rowid. Because _id is INTEGER PRIMARY KEY,
     * the rowid is the _id value itself.
     */
    @Override
    protected Long updateKeyAfterInsert(TransferRecord entity, long rowId) {
        int i = opStateA + 123;
        opStateB = i % 128;
        Long key = updateEntityKey(entity, rowId);
        int i2 = opStateB + 49;
        opStateA = i2 % 128;
        return key;
    }

    /**
     * Stores the row id in the entity and returns the same value boxed, so the base class can
     * register the entity under that key.
     */
    protected final Long updateEntityKey(TransferRecord entity, long rowId) {
        int i = opStateB + 121;
        opStateA = i % 128;
        entity.setRecordId(Long.valueOf(rowId));
        Long key = Long.valueOf(rowId);
        int i2 = opStateB + 75;
        opStateA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return key;
    }

    /**
     * Returns null for a null entity; otherwise it returns the record id, which is still null
     * before the first insert.
     */
    public Long getKey(TransferRecord entity) {
        int i = opStateA + 95;
        opStateB = i % 128;
        if (i % 2 == 0) {
            int quotient = 25 / 0;
        }
        if (entity == null) {
            int i2 = opStateA + 15;
            opStateB = i2 % 128;
            return null;
        }
        int i3 = opStateB + 63;
        opStateA = i3 % 128;
        Long key = entity.getRecordId();
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i4 = opStateA + 57;
        opStateB = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return key;
    }

    /**
     * True once the entity carries an id, which greenDAO uses to tell stored entities from ones
     * not yet inserted.
     */
    public boolean hasKey(TransferRecord entity) {
        int i = opStateA + 103;
        opStateB = i % 128;
        Long id = entity.getRecordId();
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        boolean hasKey;
        if (id != null) {
            int i2 = opStateA + 113;
            opStateB = i2 % 128;
            hasKey = true;
        } else {
            hasKey = false;
        }
        int i3 = opStateA + 85;
        opStateB = i3 % 128;
        return hasKey;
    }

    /**
     * Returning true lets greenDAO's update operations accept entities of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        int i = opStateA + 1;
        opStateB = i % 128;
        int i2 = opStateA + 35;
        opStateB = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    /**
     * Properties of entity TransferRecord, with their column names.
     */
    public static class Properties {
        private static int opStateC;
        private static int opStateD;
        /**
         * Column descriptors for building queries. Each ordinal equals the cursor offset used by
         * the read methods, and is one less than the bind index.
         */
        public static final Property idColumn;
        public static final Property pkgNameColumn;
        public static final Property nameColumn;
        public static final Property deviceIdColumn;
        public static final Property dataColumn;
        public static final Property pnumberColumn;
        public static final Property vsdcardPathColumn;
        public static final Property lockedColumn;
        public static final Property rmodeColumn;
        public static final Property flagColumn;
        public static final Property timestampColumn;
        public static Property updatedAtColumn;

        static {
            opStateC = 0;
            opStateD = 1;
            // Only _id is flagged as the primary key, through the fourth argument; every other
            // property passes false.
            idColumn = new Property(0, Long.class, "id", true, "_id");
            pkgNameColumn = new Property(1, String.class, "pkgName", false, "PKG_NAME");
            nameColumn = new Property(2, String.class, "name", false, "NAME");
            deviceIdColumn = new Property(3, String.class, "deviceId", false, "DEVICE_ID");
            dataColumn = new Property(4, String.class, "data", false, "DATA");
            pnumberColumn = new Property(5, String.class, "pnumber", false, "PNUMBER");
            vsdcardPathColumn = new Property(6, String.class, "vsdcardPath", false, "VSDCARD_PATH");
            lockedColumn = new Property(7, boolean.class, "locked", false, "LOCKED");
            rmodeColumn = new Property(8, String.class, "rmode", false, "RMODE");
            flagColumn = new Property(9, long.class, "flag", false, "FLAG");
            timestampColumn = new Property(10, long.class, "timestamp", false, "TIMESTAMP");
            // Unlike the other camelCase property names, this one is given as "updated_at".
            // Queries should still reach the UPDATED_AT column through updatedAtColumn, which,
            // unlike the other descriptors, is not declared final.
            Property updatedAt = new Property(11, long.class, "updated_at", false, "UPDATED_AT");
            int i = opStateD + 37;
            opStateC = i % 128;
            updatedAtColumn = updatedAt;
            if (i % 2 != 0) {
                int quotient = 87 / 0;
            }
        }
    }
}
