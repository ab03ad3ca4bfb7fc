/*
 * Maps FavoriteRecord objects to rows of collection_position for greenDAO. The Properties ordinals
 * match the column order in createTable and the cursor offsets used by readEntity. The bindValues
 * pair writes an entity into an insert or update statement using 1-based parameters, and the
 * readEntity methods rebuild an entity from a cursor or refill one. The _id row id is the key:
 * SQLite assigns it on insert, and updateKeyAfterInsert copies it back into the entity.
 */
package top.a1024bytes.mockloc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.prefs.FavoriteRecord;

/**
 * DAO for table "collection_position".
 */
public class FavoritePositionEntityDao extends AbstractDao<FavoriteRecord, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * all three must change together.
     */
    public static final String TABLENAME = "collection_position";

    /**
     * Properties of entity FavoriteRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * only Id is flagged as key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Coordinates = new Property(2, String.class, "coordinates", false, "COORDINATES");
        /**
         * The primitive double and long properties back NOT NULL columns, while the boxed Long and
         * String ones may be null.
         */
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
        public final static Property CreatedAt = new Property(5, long.class, "created_at", false, "CREATED_AT");
    }

    public FavoritePositionEntityDao(DaoConfig config) {
        super(config);
    }

    public FavoritePositionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing; with false, SQLite raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids above any it has used before, so ids of deleted
        // favorites are not given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"collection_position\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"COORDINATES\" TEXT," + // 2: coordinates
                "\"LATITUDE\" REAL NOT NULL ," + // 3: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 4: longitude
                "\"CREATED_AT\" INTEGER NOT NULL);"); // 5: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"collection_position\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteRecord entity) {
        // greenDAO reuses statements, so bindings are cleared first; a null field then stays NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then picks the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }

        String coordinates = entity.getCoordinates();
        if (coordinates != null) {
            stmt.bindString(3, coordinates);
        }
        // These three are primitives and always bound; a record whose fields were never set stores
        // 0.0, 0.0 and 0.
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getCreatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteRecord entity) {
        // Same bindings as the DatabaseStatement overload, for the plain SQLiteStatement path; a
        // column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }

        String coordinates = entity.getCoordinates();
        if (coordinates != null) {
            stmt.bindString(3, coordinates);
        }
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getCreatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FavoriteRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the FavoriteRecord constructor order. The isNull checks return null for
        // a NULL id, because getLong alone would turn NULL into 0.
        FavoriteRecord entity = new FavoriteRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coordinates
                cursor.getDouble(offset + 3), // latitude
                cursor.getDouble(offset + 4), // longitude
                cursor.getLong(offset + 5) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FavoriteRecord entity, int offset) {
        // Overwrites every field of an existing object, id included, rather than creating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoordinates(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.getDouble(offset + 4));
        entity.setCreatedAt(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(FavoriteRecord entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id itself, so the caller's
        // object gets its new id here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FavoriteRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteRecord entity) {
        // entity must be non-null here; a null id means the record has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run updates on this table as well as inserts.
        return true;
    }
}
