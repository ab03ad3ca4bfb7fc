/*
 * Maps MockHistoryRecord objects to the eight columns of mock_history for greenDAO. The Properties
 * constants are named after the columns, but the entity fields they hold are different: NAME holds
 * sourceUrl, PKG_NAME holds localPath, CUSTOM_NAME holds checksum, and TIMESTAMP holds the long
 * field offset. bindValues writes fields as parameters 1 to 8 in column order, and the readEntity
 * methods read them at cursor offsets 0 to 7 past the given start. updateKeyAfterInsert stores the
 * rowid SQLite assigns into frameId, which is the key.
 */
package top.a1024bytes.mockloc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.prefs.MockHistoryRecord;

/**
 * DAO for table "mock_history".
 */
public class MockHistoryEntityDao extends AbstractDao<MockHistoryRecord, Long> {

    /**
     * The SQL strings in createTable and dropTable spell this name out again, so a rename must
     * cover all three.
     */
    public static final String TABLENAME = "mock_history";

    /**
     * Properties of entity MockHistoryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; it stores the entity's frameId in the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "frameId", true, "_id");
        /**
         * A QueryBuilder condition on Name filters the sourceUrl values stored in column NAME.
         */
        public final static Property Name = new Property(1, String.class, "sourceUrl", false, "NAME");
        public final static Property PkgName = new Property(2, String.class, "localPath", false, "PKG_NAME");
        public final static Property CustomName = new Property(3, String.class, "checksum", false, "CUSTOM_NAME");
        /**
         * Timestamp refers to the entity's long offset field; it is a primitive, so its column is
         * NOT NULL.
         */
        public final static Property Timestamp = new Property(4, long.class, "offset", false, "TIMESTAMP");
        public final static Property CachedName = new Property(5, String.class, "cachedName", false, "CACHED_NAME");
        public final static Property Digest = new Property(6, String.class, "digest", false, "DIGEST");
        /**
         * size is a primitive long too, which is why SIZE is NOT NULL in the schema.
         */
        public final static Property Size = new Property(7, long.class, "size", false, "SIZE");
    }

    public MockHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public MockHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The five TEXT columns accept NULL, while the two INTEGER columns for the primitive
        // fields do not; AUTOINCREMENT keeps ids from being given out again after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"mock_history\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: frameId
                "\"NAME\" TEXT," + // 1: sourceUrl
                "\"PKG_NAME\" TEXT," + // 2: localPath
                "\"CUSTOM_NAME\" TEXT," + // 3: checksum
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 4: offset
                "\"CACHED_NAME\" TEXT," + // 5: cachedName
                "\"DIGEST\" TEXT," + // 6: digest
                "\"SIZE\" INTEGER NOT NULL);"); // 7: size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"mock_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MockHistoryRecord entity) {
        // Statements are reused between entities, so bindings are cleared first; a null string
        // then binds as NULL instead of the last entity's value.
        stmt.clearBindings();

        Long frameId = entity.getFrameId();
        // A null frameId leaves parameter 1 NULL, and SQLite assigns the next id on insert.
        if (frameId != null) {
            stmt.bindLong(1, frameId);
        }

        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(2, sourceUrl);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }

        String checksum = entity.getChecksum();
        if (checksum != null) {
            stmt.bindString(4, checksum);
        }
        // The primitive fields are always bound, even when 0: offset as parameter 5 and size as
        // parameter 8, matching their column positions.
        stmt.bindLong(5, entity.getOffset());

        String cachedName = entity.getCachedName();
        if (cachedName != null) {
            stmt.bindString(6, cachedName);
        }

        String digest = entity.getDigest();
        if (digest != null) {
            stmt.bindString(7, digest);
        }
        stmt.bindLong(8, entity.getSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MockHistoryRecord entity) {
        // Mirrors the DatabaseStatement overload for the SQLiteStatement path; the two must stay
        // identical in parameter order.
        stmt.clearBindings();

        Long frameId = entity.getFrameId();
        if (frameId != null) {
            stmt.bindLong(1, frameId);
        }

        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(2, sourceUrl);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }

        String checksum = entity.getChecksum();
        if (checksum != null) {
            stmt.bindString(4, checksum);
        }
        stmt.bindLong(5, entity.getOffset());

        String cachedName = entity.getCachedName();
        if (cachedName != null) {
            stmt.bindString(6, cachedName);
        }

        String digest = entity.getDigest();
        if (digest != null) {
            stmt.bindString(7, digest);
        }
        stmt.bindLong(8, entity.getSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's start offset; a NULL key comes back as null,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MockHistoryRecord readEntity(Cursor cursor, int offset) {
        // The method's offset parameter is the starting cursor column, while the entity's own
        // offset field comes from offset + 4 (TIMESTAMP). Columns 4 and 7 skip isNull because the
        // schema forbids NULL there.
        MockHistoryRecord entity = new MockHistoryRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // frameId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sourceUrl
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localPath
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // checksum
                cursor.getLong(offset + 4), // offset
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cachedName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // digest
                cursor.getLong(offset + 7) // size
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MockHistoryRecord entity, int offset) {
        // Refills an existing object field by field, including frameId, in the same column order
        // as the constructor call above.
        entity.setFrameId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChecksum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOffset(cursor.getLong(offset + 4));
        entity.setCachedName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDigest(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSize(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(MockHistoryRecord entity, long rowId) {
        // For an INTEGER PRIMARY KEY the rowid equals _id, so this writes the new id into frameId
        // and returns it as the key.
        entity.setFrameId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MockHistoryRecord entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getFrameId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MockHistoryRecord entity) {
        // entity must be non-null; a null frameId marks a record that has not been inserted.
        return entity.getFrameId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows greenDAO to update rows of this table, not only insert them.
        return true;
    }
}
