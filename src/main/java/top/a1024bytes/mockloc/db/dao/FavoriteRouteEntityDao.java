/*
 * Stores FavoriteRoute objects in the collection_route SQLite table through greenDAO's
 * AbstractDao, which calls the bind and read methods here. createTable and dropTable manage the
 * schema. bindValues copies an entity into statement parameters 1 to 11. readEntity rebuilds an
 * entity from cursor columns offset+0 to offset+10. updateKeyAfterInsert stores the generated row
 * id back on the entity. Column order has to match in the CREATE TABLE text, Properties, both
 * bindValues overloads and both readEntity overloads, because each of them refers to columns by
 * position only.
 */
package top.a1024bytes.mockloc.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import app.prefs.FavoriteRoute;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps FavoriteRoute rows to the collection_route table, keyed by the Long in _id. The entity
 * getter names don't follow the column names, so the position order below is the only link between
 * fields and columns.
 */
public class FavoriteRouteEntityDao extends AbstractDao<FavoriteRoute, Long> {

    /**
     * The name also appears as a literal inside the SQL strings of createTable and dropTable, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "collection_route";

    public FavoriteRouteEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed straight to AbstractDao, and no field here holds it.
     */
    public FavoriteRouteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity FavoriteRoute, one per table column.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor index minus the offset and the bind index minus one; for
         * example, ordinal 0 is cursor offset+0 and bind parameter 1.
         */
        public final static Property columnId = new Property(0, Long.class, "id", true, "_id");
        public final static Property columnName = new Property(1, String.class, "name", false, "NAME");
        public final static Property columnStartAddress = new Property(2, String.class, "startAddress", false, "START_ADDRESS");
        public final static Property columnStartLatitude = new Property(3, String.class, "startLatitude", false, "START_LATITUDE");
        public final static Property columnStartLongitude = new Property(4, String.class, "startLongitude", false, "START_LONGITUDE");
        public final static Property columnEndAddress = new Property(5, String.class, "endAddress", false, "END_ADDRESS");
        public final static Property columnEndLatitude = new Property(6, String.class, "endLatitude", false, "END_LATITUDE");
        public final static Property columnEndLongitude = new Property(7, String.class, "endLongitude", false, "END_LONGITUDE");
        /**
         * These two properties use primitive long, which matches the NOT NULL INTEGER columns and
         * the unconditional bindLong and getLong calls below.
         */
        public final static Property columnCreatedAt = new Property(8, long.class, "created_at", false, "CREATED_AT");
        public final static Property columnUpdatedAt = new Property(9, long.class, "updated_at", false, "UPDATED_AT");
        public final static Property columnDataPath = new Property(10, String.class, "dataPath", false, "DATA_PATH");
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "collection_route"
        // (, so running it on an existing table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so leaving it NULL on insert makes SQLite
        // assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"collection_route\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"START_ADDRESS\" TEXT," +
                "\"START_LATITUDE\" TEXT," +
                "\"START_LONGITUDE\" TEXT," +
                "\"END_ADDRESS\" TEXT," +
                "\"END_LATITUDE\" TEXT," +
                "\"END_LONGITUDE\" TEXT," +
                "\"CREATED_AT\" INTEGER NOT NULL ," +
                "\"UPDATED_AT\" INTEGER NOT NULL ," +
                "\"DATA_PATH\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true builds DROP TABLE IF EXISTS "collection_route", and false
        // builds the same text without IF EXISTS, which then fails if the table is missing.
        StringBuilder sql = new StringBuilder();
        sql.append("DROP TABLE ");
        sql.append(ifExists ? "IF EXISTS " : "");
        sql.append("\"collection_route\"");
        db.execSQL(sql.toString());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteRoute entity) {
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL. Without this, a reused statement would keep the previous entity's value at any
        // position this entity leaves empty.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL, which lets the AUTOINCREMENT column pick the id on
        // insert.
        Long id = entity.getRecordKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
        String source = entity.getSummary();
        if (source != null) {
            stmt.bindString(4, source);
        }
        String desc = entity.getDescription();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
        String lab = entity.getLabel();
        if (lab != null) {
            stmt.bindString(6, lab);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
        // These are bound without a null check because CREATE_AT and UPDATED_AT are declared NOT
        // NULL. Parameters 9 and 10 correspond to ordinals 8 and 9.
        stmt.bindLong(9, entity.getStartTime());
        stmt.bindLong(10, entity.getEndTime());
        // Parameter 11 is DATA_PATH, the last column. It is filled from getSource, which
        // readEntity restores with setSource.
        String data_path = entity.getSource();
        if (data_path != null) {
            stmt.bindString(11, data_path);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteRoute entity) {
        // This overload must bind exactly what the DatabaseStatement overload binds; greenDAO
        // picks one or the other depending on the statement type, so a change made to only one
        // would make writes differ by path.
        stmt.clearBindings();

        Long id = entity.getRecordKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
        String source = entity.getSummary();
        if (source != null) {
            stmt.bindString(4, source);
        }
        String desc = entity.getDescription();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
        String lab = entity.getLabel();
        if (lab != null) {
            stmt.bindString(6, lab);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
        stmt.bindLong(9, entity.getStartTime());
        stmt.bindLong(10, entity.getEndTime());
        String data_path = entity.getSource();
        if (data_path != null) {
            stmt.bindString(11, data_path);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // This reads only column offset+0 and returns null for a NULL _id, without building the
        // whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FavoriteRoute readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, from _id at offset+0 to DATA_PATH at
        // offset+10, and each nullable TEXT column becomes null when its cell is NULL.
        Long id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        String name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        String startAddress = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String startLatitude = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        String startLongitude = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        String endAddress = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        String endLatitude = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        String endLongitude = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        // No isNull check is made here because both time columns are NOT NULL in the schema.
        long createdAt = cursor.getLong(offset + 8);
        long updatedAt = cursor.getLong(offset + 9);
        String dataPath = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        return new FavoriteRoute(id, name, startAddress, startLatitude, startLongitude, endAddress, endLatitude, endLongitude, createdAt, updatedAt, dataPath);
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavoriteRoute entity, int offset) {
        // This refills an existing instance, with each setter paired with the getter bindValues
        // uses at the same position, so a write followed by a read brings the same values back
        // into the same fields.
        entity.setRecordKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartTime(cursor.getLong(offset + 8));
        entity.setEndTime(cursor.getLong(offset + 9));
        entity.setSource(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FavoriteRoute entity, long rowId) {
        // rowId is the id SQLite generated for the inserted row. Setting it here makes hasKey and
        // getKey see the new id, so later updates and deletes can find the row.
        entity.setRecordKey(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FavoriteRoute entity) {
        // A null entity gives a null key instead of a dereference.
        if (entity != null) {
            return entity.getRecordKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FavoriteRoute entity) {
        // This returns true only once a key is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getRecordKey() != null;
    }

    /**
     * Returning true lets AbstractDao run update operations for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
