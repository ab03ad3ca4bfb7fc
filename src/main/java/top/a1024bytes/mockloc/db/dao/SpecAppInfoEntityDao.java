/*
 * Maps LocationRecord objects to spec_app_info for greenDAO. Unlike the other tables, this one is
 * keyed by the text column NAME rather than a generated row id. Properties, createTable,
 * bindValues and the readEntity methods all use one seven-column order: name, label, count, path,
 * url, level, tag. Since the key comes from the entity itself, updateKeyAfterInsert ignores the
 * SQLite rowid, and an entity with a null name counts as having no key.
 */
package top.a1024bytes.mockloc.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.prefs.LocationRecord;

/**
 * DAO for table "spec_app_info".
 */
public class SpecAppInfoEntityDao extends AbstractDao<LocationRecord, String> {

    /**
     * The literal table name is repeated in createTable and dropTable, so all three change
     * together.
     */
    public static final String TABLENAME = "spec_app_info";

    /**
     * Properties of entity LocationRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; it is a String, matching the DAO's String key
         * type.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        /**
         * count and level are Java ints, stored in INTEGER NOT NULL columns; if never set, they
         * are stored as 0.
         */
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Tag = new Property(6, String.class, "tag", false, "TAG");
    }

    public SpecAppInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public SpecAppInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME is PRIMARY KEY NOT NULL, so a plain insert fails for a null name or for a name
        // already in the table; greenDAO's insertOrReplace overwrites the existing row instead.
        db.execSQL("CREATE TABLE " + constraint + "\"spec_app_info\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: name
                "\"LABEL\" TEXT," + // 1: label
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"PATH\" TEXT," + // 3: path
                "\"URL\" TEXT," + // 4: url
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"TAG\" TEXT);"); // 6: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"spec_app_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationRecord entity) {
        // Bindings are cleared because the statement is reused; a null name then binds NULL, which
        // the NOT NULL key rejects instead of reusing the last name.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        // count is bound as parameter 3, between label and path, keeping the column order;
        // bindLong widens the int.
        stmt.bindLong(3, entity.getCount());

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        // level takes parameter 6 and is always bound; only tag may be left NULL after it.
        stmt.bindLong(6, entity.getLevel());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationRecord entity) {
        // Mirrors the DatabaseStatement overload for the SQLiteStatement path; a column change
        // must be made in both.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        stmt.bindLong(3, entity.getCount());

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        stmt.bindLong(6, entity.getLevel());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string from the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LocationRecord readEntity(Cursor cursor, int offset) {
        // count and level go back through getInt into the int fields they were bound from with
        // bindLong; the text columns map NULL to null.
        LocationRecord entity = new LocationRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
                cursor.getInt(offset + 2), // count
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
                cursor.getInt(offset + 5), // level
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // tag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocationRecord entity, int offset) {
        // Overwrites every field of an existing object in column order, name included.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(LocationRecord entity, long rowId) {
        // rowId is not used: the key is the name the entity already carries, and nothing is
        // written back into it.
        return entity.getName();
    }

    @Override
    public String getKey(LocationRecord entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocationRecord entity) {
        // entity must be non-null; a null name means the record has no key.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update rows by name as well as insert them.
        return true;
    }
}
