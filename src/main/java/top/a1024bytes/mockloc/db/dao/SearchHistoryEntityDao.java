/*
 * Maps PluginInfo objects (an id, a keyword and a creation time) to the three columns of
 * search_history for greenDAO. bindValues writes them as parameters 1 to 3, and the readEntity
 * methods read them at cursor offsets 0 to 2 from the given start. SQLite assigns the id on
 * insert, and updateKeyAfterInsert copies it into the entity.
 */
package top.a1024bytes.mockloc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.prefs.PluginInfo;

/**
 * DAO for table "search_history".
 */
public class SearchHistoryEntityDao extends AbstractDao<PluginInfo, Long> {

    /**
     * createTable and dropTable repeat this name literally, so changing it means editing those
     * strings too.
     */
    public static final String TABLENAME = "search_history";

    /**
     * Properties of entity PluginInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is also the cursor offset readEntity uses; Id is the one key property,
         * stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        /**
         * The primitive long means every row has a creation time; unset, it is stored as 0.
         */
        public final static Property CreatedAt = new Property(2, long.class, "created_at", false, "CREATED_AT");
    }

    public SearchHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // keyword may be NULL and has no UNIQUE constraint, so the same keyword can be stored in
        // several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"search_history\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"CREATED_AT\" INTEGER NOT NULL);"); // 2: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PluginInfo entity) {
        // Bindings are cleared because the statement is reused, so a null keyword binds NULL
        // rather than the previous entity's keyword.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id, parameter 1 stays NULL and SQLite generates the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // created_at is always bound as parameter 3, since it is a primitive.
        stmt.bindLong(3, entity.getCreatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PluginInfo entity) {
        // Same three bindings as the DatabaseStatement overload; keep the two in step when columns
        // change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        stmt.bindLong(3, entity.getCreatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at the start offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PluginInfo readEntity(Cursor cursor, int offset) {
        // isNull turns a NULL id or keyword into null; created_at is read directly because its
        // column is NOT NULL.
        PluginInfo entity = new PluginInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
                cursor.getLong(offset + 2) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PluginInfo entity, int offset) {
        // Overwrites every field of an existing object, id included, rather than creating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedAt(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PluginInfo entity, long rowId) {
        // The rowid of an INTEGER PRIMARY KEY table is the _id value, so the caller's object gets
        // its new id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PluginInfo entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PluginInfo entity) {
        // entity must be non-null; a null id marks an entry that has not yet been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this table as well as insert new ones.
        return true;
    }
}
