/*
 * Maps ConnectionConfig objects to rows of the collection_wifi SQLite table for greenDAO, whose
 * AbstractDao base calls these hooks. createTable and dropTable manage the schema. Both bindValues
 * variants write an entity's eight fields into an insert or update statement's 1-based parameters
 * in column order, and the readEntity variants read them back from a cursor, starting at a column
 * offset the caller gives. The entity's title is written to the BSSID primary key and is the key
 * returned by getKey and updateKeyAfterInsert.
 */
package top.a1024bytes.mockloc.db.dao;

import app.prefs.ConnectionConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * The key type is String because the primary key column BSSID is TEXT.
 */
public class FavoriteWifiEntityDao extends AbstractDao<ConnectionConfig, String> {

    public static final String TABLENAME = "collection_wifi";

    public FavoriteWifiEntityDao(DaoConfig config) {super(config);}


    public FavoriteWifiEntityDao(DaoConfig config, DaoSession session) {super(config, session);}

    /**
     * Properties of entity ConnectionConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which matches the cursor offsets used when
         * reading and is one less than the bind index; true marks BSSID as the primary key.
         */
        public final static Property bssid = new Property(0, String.class, "bssid", true, "BSSID");
        public final static Property ssid = new Property(1, String.class, "ssid", false, "SSID");
        public final static Property nickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property capabilities =
                new Property(3, String.class, "capabilities", false, "CAPABILITIES");
        public final static Property level = new Property(4, Integer.TYPE, "level", false, "LEVEL");
        public final static Property frequency = new Property(5, Integer.TYPE, "frequency", false, "FREQUENCY");
        public final static Property createdAt = new Property(6, Long.TYPE, "created_at", false, "CREATED_AT");
        public final static Property updatedAt = new Property(7, Long.TYPE, "updated_at", false, "UPDATED_AT");
    }


    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String str = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + str + "\"collection_wifi\" (" + "\"BSSID\" TEXT PRIMARY KEY NOT NULL ," + "\"SSID\" TEXT," + "\"NICK_NAME\" TEXT," + "\"CAPABILITIES\" TEXT," + "\"LEVEL\" INTEGER NOT NULL ," + "\"FREQUENCY\" INTEGER NOT NULL ," + "\"CREATED_AT\" INTEGER NOT NULL ," + "\"UPDATED_AT\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"collection_wifi\"");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConnectionConfig entity) {
        // Clearing first matters because a null string field is simply not bound, so on a reused
        // statement it would otherwise keep the value bound for a previous entity instead of NULL.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(3, host);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        // Numeric fields are bound unconditionally since their columns are NOT NULL; int values
        // widen to long for bindLong.
        stmt.bindLong(5, entity.getPort());
        stmt.bindLong(6, entity.getRetries());
        stmt.bindLong(7, entity.getTimeout());
        stmt.bindLong(8, entity.getDeadline());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConnectionConfig entity) {
        // Same bindings as the Database-statement variant, used when the base class holds a raw
        // Android SQLiteStatement; the two must stay in step.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(3, host);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        stmt.bindLong(5, entity.getPort());
        stmt.bindLong(6, entity.getRetries());
        stmt.bindLong(7, entity.getTimeout());
        stmt.bindLong(8, entity.getDeadline());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the BSSID column; offset lets the entity's columns start after others, e.g.
        // with offset 3 the key is cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ConnectionConfig readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 7 are read in table order, the last two as long, and passed
        // to the constructor in that order.
        String bssid = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        String title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        String url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String token = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        return new ConnectionConfig(bssid, title, url, token, cursor.getInt(offset + 4), cursor.getInt(offset + 5), cursor.getLong(offset + 6), cursor.getLong(offset + 7));
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConnectionConfig entity, int offset) {
        // Refreshes an existing object in place with the same column-to-field mapping as the
        // binds: each "n - 1" expression is the 0-based column for bind index n, so setUrl reads
        // offset+1.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 2 - 1) ? null : cursor.getString(offset + 2 - 1));
        entity.setHost(cursor.isNull(offset + 3 - 1) ? null : cursor.getString(offset + 3 - 1));
        entity.setToken(cursor.isNull(offset + 4 - 1) ? null : cursor.getString(offset + 4 - 1));
        entity.setPort(cursor.getInt(offset + 5 - 1));
        entity.setRetries(cursor.getInt(offset + 6 - 1));
        entity.setTimeout(cursor.getLong(offset + 7 - 1));
        entity.setDeadline(cursor.getLong(offset + 8 - 1));
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ConnectionConfig entity, long rowId) {
        // The row id is ignored; the bssid is the key.
        return entity.getTitle();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ConnectionConfig entity) {
        // Returns null for a null entity rather than throwing; otherwise the title, the value
        // bindValues writes to the BSSID column.
        if (entity != null) {
            return entity.getTitle();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ConnectionConfig entity) {
        // A null title counts as having no key.
        return entity.getTitle() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports a constant to the greenDAO base class, the same for every entity, that this
        // entity type can be updated.
        return true;
    }
}
