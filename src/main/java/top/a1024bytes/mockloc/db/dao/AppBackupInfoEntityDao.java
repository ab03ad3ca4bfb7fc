/*
 * Maps BackupInfo objects to rows of the SQLite table app_backup for greenDAO's AbstractDao, which
 * calls back into it. The static methods create or drop the table, bindValues copies an entity
 * into a prepared insert or update statement, and readEntity and readKey rebuild entities or keys
 * from query cursors. One fixed column order runs through the Properties ordinals, the CREATE
 * TABLE text, the 1-based bind positions and the 0-based cursor offsets. A column added or moved
 * in one of these places must be changed in all of them. The primary key comes from getTimestamp
 * and is written back through setTimestamp once an insert has produced a row id.
 */
package top.a1024bytes.mockloc.db.dao;

import org.greenrobot.greendao.AbstractDao;
import app.prefs.BackupInfo;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * The type parameters make BackupInfo the entity class and Long the key type that readKey, getKey
 * and attachKey pass around.
 */
public class AppBackupInfoEntityDao extends AbstractDao<BackupInfo, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal, so renaming the table means
     * editing those strings too.
     */
    public static final String TABLENAME = "app_backup";

    /**
     * Properties of entity BackupInfo.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal equals the cursor offset the column is read from, and it is one less
         * than its bind position in writeValues.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property showName = new Property(1, String.class, "showName", false, "SHOW_NAME");
        public final static Property pkgName = new Property(2, String.class, "pkgName", false, "PKG_NAME");
        public final static Property appName = new Property(3, String.class, "appName", false, "APP_NAME");
        /**
         * Primitive int and long properties match the NOT NULL columns, and they are bound and
         * read with no null check.
         */
        public final static Property appVercode = new Property(4, int.class, "appVercode", false, "APP_VERCODE");
        public final static Property appVersion = new Property(5, String.class, "appVersion", false, "APP_VERSION");
        public final static Property settings = new Property(6, String.class, "settings", false, "SETTINGS");
        public final static Property backupSize = new Property(7, long.class, "backupSize", false, "BACKUP_SIZE");
        public final static Property dataDir = new Property(8, String.class, "dataDir", false, "DATA_DIR");
        public final static Property propPath = new Property(9, String.class, "propPath", false, "PROP_PATH");
        public final static Property dataPath = new Property(10, String.class, "dataPath", false, "DATA_PATH");
        public final static Property sdcardPath = new Property(11, String.class, "sdcardPath", false, "SDCARD_PATH");
        public final static Property deviceId = new Property(12, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property deviceInfoPath = new Property(13, String.class, "deviceInfoPath", false, "DEVICE_INFO_PATH");
        public final static Property deviceFlags = new Property(14, long.class, "deviceFlags", false, "DEVICE_FLAGS");
        public final static Property locInfoPath = new Property(15, String.class, "locInfoPath", false, "LOC_INFO_PATH");
        public final static Property locAddress = new Property(16, String.class, "locAddress", false, "LOC_ADDRESS");
        public final static Property updatedAt = new Property(17, long.class, "updated_at", false, "UPDATED_AT");
        public final static Property createdAt = new Property(18, long.class, "created_at", false, "CREATED_AT");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session passed to the base class.
     */
    public AppBackupInfoEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but the DaoSession is handed on to AbstractDao as well.
     */
    public AppBackupInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this against a database that already has the table does
        // nothing. With it false, SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id, the AUTOINCREMENT primary key, gets its value from SQLite when it is left NULL
        // on insert. Text columns accept NULL, which matches the null-skipping in writeValues.
        db.execSQL("CREATE TABLE " + constraint + "\"app_backup\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHOW_NAME\" TEXT," + // 1: showName
                "\"PKG_NAME\" TEXT," + // 2: pkgName
                "\"APP_NAME\" TEXT," + // 3: appName
                "\"APP_VERCODE\" INTEGER NOT NULL ," + // 4: appVercode
                "\"APP_VERSION\" TEXT," + // 5: appVersion
                "\"SETTINGS\" TEXT," + // 6: settings
                "\"BACKUP_SIZE\" INTEGER NOT NULL ," + // 7: backupSize
                "\"DATA_DIR\" TEXT," + // 8: dataDir
                "\"PROP_PATH\" TEXT," + // 9: propPath
                "\"DATA_PATH\" TEXT," + // 10: dataPath
                "\"SDCARD_PATH\" TEXT," + // 11: sdcardPath
                "\"DEVICE_ID\" TEXT," + // 12: deviceId
                "\"DEVICE_INFO_PATH\" TEXT," + // 13: deviceInfoPath
                "\"DEVICE_FLAGS\" INTEGER NOT NULL ," + // 14: deviceFlags
                "\"LOC_INFO_PATH\" TEXT," + // 15: locInfoPath
                "\"LOC_ADDRESS\" TEXT," + // 16: locAddress
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 17: updatedAt
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 18: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_backup\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, BackupInfo entity) {
        // Both bindValues overloads hand off to the matching writeValues, so the binding order for
        // each statement type is kept in one place.
        writeValues(stmt, entity);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BackupInfo entity) {
        writeValues(stmt, entity);
    }

    /**
     * Binds the entity's fields to positions 1 to 19, one per column in table order. A null object
     * field is skipped, which leaves that position as SQL NULL after clearBindings.
     */
    protected final void writeValues(DatabaseStatement stmt, BackupInfo entity) {
        // Statements may be reused across entities. Without this clear, a field that is null now
        // would keep the previous entity's value, because null fields are never bound.
        stmt.clearBindings();
        // When the key is null, position 1 stays NULL, so the AUTOINCREMENT column gives the row a
        // new id on insert. That id is then stored back through attachKey.
        Long id = entity.getTimestamp();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String showName = entity.getName();
        if (showName != null) {
            stmt.bindString(2, showName);
        }
        String pkgName = entity.getTitle();
        if (pkgName != null) {
            stmt.bindString(3, pkgName);
        }
        String appName = entity.getAuthor();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
        // Worked mapping: appVercode has ordinal 4, so it binds at position 5 and is read back
        // from cursor column offset + 4.
        stmt.bindLong(5, entity.getCount());
        String appVersion = entity.getUrl();
        if (appVersion != null) {
            stmt.bindString(6, appVersion);
        }
        String settings = entity.getPath();
        if (settings != null) {
            stmt.bindString(7, settings);
        }
        stmt.bindLong(8, entity.getLength());
        String dataDir = entity.getLabel();
        if (dataDir != null) {
            stmt.bindString(9, dataDir);
        }
        String propPath = entity.getSummary();
        if (propPath != null) {
            stmt.bindString(10, propPath);
        }
        String dataPath = entity.getDescription();
        if (dataPath != null) {
            stmt.bindString(11, dataPath);
        }
        String sdcardPath = entity.getCategory();
        if (sdcardPath != null) {
            stmt.bindString(12, sdcardPath);
        }
        String deviceId = entity.getMimeType();
        if (deviceId != null) {
            stmt.bindString(13, deviceId);
        }
        String deviceInfoPath = entity.getSubject();
        if (deviceInfoPath != null) {
            stmt.bindString(14, deviceInfoPath);
        }
        stmt.bindLong(15, entity.getModified());
        String locInfoPath = entity.getOwner();
        if (locInfoPath != null) {
            stmt.bindString(16, locInfoPath);
        }
        String locAddress = entity.getRegion();
        if (locAddress != null) {
            stmt.bindString(17, locAddress);
        }
        stmt.bindLong(18, entity.getCreatedAt());
        // Position 19 is the last column, CREATED_AT, so the statement needs exactly 19
        // placeholders.
        stmt.bindLong(19, entity.getExpires());
    }

    /**
     * Mirrors the DatabaseStatement version for the platform SQLiteStatement, with the same
     * positions and the same null-skipping. Any change to one overload must be copied to the
     * other.
     */
    protected final void writeValues(SQLiteStatement stmt, BackupInfo entity) {
        stmt.clearBindings();
        Long id = entity.getTimestamp();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String showName = entity.getName();
        if (showName != null) {
            stmt.bindString(2, showName);
        }
        String pkgName = entity.getTitle();
        if (pkgName != null) {
            stmt.bindString(3, pkgName);
        }
        String appName = entity.getAuthor();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
        stmt.bindLong(5, entity.getCount());
        String appVersion = entity.getUrl();
        if (appVersion != null) {
            stmt.bindString(6, appVersion);
        }
        String settings = entity.getPath();
        if (settings != null) {
            stmt.bindString(7, settings);
        }
        stmt.bindLong(8, entity.getLength());
        String dataDir = entity.getLabel();
        if (dataDir != null) {
            stmt.bindString(9, dataDir);
        }
        String propPath = entity.getSummary();
        if (propPath != null) {
            stmt.bindString(10, propPath);
        }
        String dataPath = entity.getDescription();
        if (dataPath != null) {
            stmt.bindString(11, dataPath);
        }
        String sdcardPath = entity.getCategory();
        if (sdcardPath != null) {
            stmt.bindString(12, sdcardPath);
        }
        String deviceId = entity.getMimeType();
        if (deviceId != null) {
            stmt.bindString(13, deviceId);
        }
        String deviceInfoPath = entity.getSubject();
        if (deviceInfoPath != null) {
            stmt.bindString(14, deviceInfoPath);
        }
        stmt.bindLong(15, entity.getModified());
        String locInfoPath = entity.getOwner();
        if (locInfoPath != null) {
            stmt.bindString(16, locInfoPath);
        }
        String locAddress = entity.getRegion();
        if (locAddress != null) {
            stmt.bindString(17, locAddress);
        }
        stmt.bindLong(18, entity.getCreatedAt());
        stmt.bindLong(19, entity.getExpires());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a key can be read without building the whole entity.
        return readKeyValue(cursor, offset);
    }

    public Long readKeyValue(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and the key sits at offset +
        // 0. For example, with offset 3 the id is read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BackupInfo readEntity(Cursor cursor, int offset) {
        return readEntityValue(cursor, offset);
    }

    public BackupInfo readEntityValue(Cursor cursor, int offset) {
        // Passes the 19 column values to the BackupInfo constructor in table order. The order of
        // the constructor arguments must match the column order exactly.
        BackupInfo entity = new BackupInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // showName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkgName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
                cursor.getInt(offset + 4), // appVercode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appVersion
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // settings
                cursor.getLong(offset + 7), // backupSize
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataDir
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // propPath
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dataPath
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sdcardPath
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deviceId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceInfoPath
                cursor.getLong(offset + 14), // deviceFlags
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // locInfoPath
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // locAddress
                cursor.getLong(offset + 17), // updatedAt
                cursor.getLong(offset + 18) // createdAt
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BackupInfo entity, int offset) {
        // Overwrites every field of an existing entity from the same cursor columns that
        // readEntityValue uses, including the key.
        entity.setTimestamp(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // NOT NULL columns are read directly with no isNull check, because writeValues always
        // binds them.
        entity.setCount(cursor.getInt(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLength(cursor.getLong(offset + 7));
        entity.setLabel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSummary(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCategory(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMimeType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSubject(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setModified(cursor.getLong(offset + 14));
        entity.setOwner(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRegion(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreatedAt(cursor.getLong(offset + 17));
        entity.setExpires(cursor.getLong(offset + 18));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BackupInfo entity, long rowId) {
        // Called after an insert with the row id SQLite produced. attachKey stores that id on the
        // entity so that later updates and deletes can find the row.
        return attachKey(entity, rowId);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BackupInfo entity) {
        // A null entity gives a null key rather than an exception. Otherwise the key is whatever
        // getTimestamp returns, which may itself be null before the entity is inserted.
        if (entity != null) {
            return entity.getTimestamp();
        }
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BackupInfo entity) {
        // Expects a non-null entity. A null key means the entity has not been inserted yet, and
        // such entities get their key from attachKey.
        return entity.getTimestamp() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update these entities in place after they are read or
        // inserted.
        return true;
    }

    /** Stores the generated row id on the entity and returns it as the key. */
    protected final Long attachKey(BackupInfo entity, long rowId) {
        // The same value is both set on the entity and returned as the key, so the entity and the
        // DAO stay consistent about the new row's id.
        entity.setTimestamp(Long.valueOf(rowId));
        return rowId;
    }

}
