/*
 * Persists HideAppRecord objects in a SQLite table through greenDAO's AbstractDao, using the
 * package-name string as the primary key instead of a row id. createTable and dropTable manage the
 * schema. The two bindValues overloads write the seven columns in one fixed order, and the
 * readEntity methods read them back from a cursor by offset. The column order in Properties, the
 * CREATE TABLE text, the bind indexes and the cursor offsets all have to stay aligned, because
 * each relies on the same positions.
 */
package top.a1024bytes.mockloc.db.dao;

import org.greenrobot.greendao.AbstractDao;
import app.prefs.HideAppRecord;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps HideAppRecord rows in the "hideapp" table, keyed by the text pkgName rather than a SQLite row id.
 */
public class HideAppEntityDao extends AbstractDao<HideAppRecord, String> {

  /**
   * The schema methods use this name in quoted form, so renaming the table means changing those
   * SQL strings as well.
   */
  public static final String TABLENAME = "hideapp";

  /** Properties of entity HideAppRecord, used for referencing column names. */
  public static class Properties {
    /**
     * Ordinal 0 plus the primary-key flag mark this column as the key that readKey, getKey and
     * hasKey work with.
     */
    public final static Property pkgName = new Property(0, String.class, "pkgName", true, "PKG_NAME");
    public final static Property mode = new Property(1, int.class, "mode", false, "MODE");
    public final static Property targetPkgNames = new Property(2, String.class, "targetPkgNames", false, "TARGET_PKG_NAMES");
    public final static Property isHideSys = new Property(3, boolean.class, "isHideSys", false, "IS_HIDE_SYS");
    public final static Property sysPkgNames = new Property(4, String.class, "sysPkgNames", false, "SYS_PKG_NAMES");
    /**
     * Here the Java property names are snake_case while the column names are upper-case, so
     * queries built from these Property objects use the column name.
     */
    public final static Property updatedAt = new Property(5, long.class, "updated_at", false, "UPDATED_AT");
    public final static Property createdAt = new Property(6, long.class, "created_at", false, "CREATED_AT");
  }


  public HideAppEntityDao(DaoConfig config) {
    super(config);
  }

  /**
   * This overload also passes the session, which AbstractDao keeps alongside the config.
   */
  public HideAppEntityDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS ..." and is a no-op
    // when the table already exists. Otherwise it fails on an existing table.
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    db.execSQL("CREATE TABLE " + constraint + "\"hideapp\" (" + //
        "\"PKG_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkgName
        "\"MODE\" INTEGER NOT NULL ," + // 1: mode
        "\"TARGET_PKG_NAMES\" TEXT," + // 2: targetPkgNames
        "\"IS_HIDE_SYS\" INTEGER NOT NULL ," + // 3: isHideSys
        "\"SYS_PKG_NAMES\" TEXT," + // 4: sysPkgNames
        "\"UPDATED_AT\" INTEGER NOT NULL ," + // 5: updatedAt
        "\"CREATED_AT\" INTEGER NOT NULL );"); // 6: createdAt
  }

  /** Drops the underlying database table. */
  public static void dropTable(Database db, boolean ifExists) {
    // With ifExists false, dropping a missing table raises a SQLite error.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"hideapp\"";
    db.execSQL(sql);
  }

  /** @inheritdoc */
  @Override
  protected final void bindValues(DatabaseStatement stmt, HideAppRecord entity) {
    // Clearing first matters because a null string below is simply left unbound. The parameter
    // then binds as NULL rather than keeping a value from an earlier row.
    stmt.clearBindings();
 
    String pkgName = entity.getPackageName();
    // A null package name leaves parameter 1 as NULL, and the NOT NULL primary key rejects the
    // row.
    if (pkgName != null) {
      stmt.bindString(1, pkgName);
    }
    stmt.bindLong(2, entity.getMode());
 
    String targetPkgNames = entity.getTargets();
    if (targetPkgNames != null) {
      stmt.bindString(3, targetPkgNames);
    }
    // SQLite has no boolean type, so true is stored as 1 and false as 0 in IS_HIDE_SYS.
    stmt.bindLong(4, entity.isEnabled() ? 1L: 0L);
 
    String sysPkgNames = entity.getCallerPackage();
    if (sysPkgNames != null) {
      stmt.bindString(5, sysPkgNames);
    }
    // Both timestamps are bound as raw longs. No conversion happens here, so their unit is
    // whatever the entity holds.
    stmt.bindLong(6, entity.getUpdatedAt());
    stmt.bindLong(7, entity.getCreatedAt());
  }

  /** @inheritdoc */
  @Override
  protected final void bindValues(SQLiteStatement stmt, HideAppRecord entity) {
    stmt.clearBindings();
 
    String pkgName = entity.getPackageName();
    if (pkgName != null) {
      stmt.bindString(1, pkgName);
    }
    stmt.bindLong(2, entity.getMode());
 
    String targetPkgNames = entity.getTargets();
    if (targetPkgNames != null) {
      stmt.bindString(3, targetPkgNames);
    }
    stmt.bindLong(4, entity.isEnabled() ? 1L: 0L);
 
    String sysPkgNames = entity.getCallerPackage();
    if (sysPkgNames != null) {
      stmt.bindString(5, sysPkgNames);
    }
    stmt.bindLong(6, entity.getUpdatedAt());
    stmt.bindLong(7, entity.getCreatedAt());
  }

  /** @inheritdoc */
  @Override
  public String readKey(Cursor cursor, int offset) {
    // The key is column 0 of the row, shifted by offset when the cursor carries other columns
    // first.
    return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
  }    

  /** @inheritdoc */
  @Override
  public HideAppRecord readEntity(Cursor cursor, int offset) {
    // Argument order must match the HideAppRecord constructor parameters; offset lets the row start
    // after other columns in a joined cursor.
    HideAppRecord entity = new HideAppRecord( //
        cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkgName
        cursor.getInt(offset + 1), // mode
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetPkgNames
        cursor.getShort(offset + 3) != 0, // isHideSys
        cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sysPkgNames
        cursor.getLong(offset + 5), // updatedAt
        cursor.getLong(offset + 6) // createdAt
    );
    return entity;
  }
   
  /** @inheritdoc */
  @Override
  public void readEntity(Cursor cursor, HideAppRecord entity, int offset) {
    entity.setPackageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    entity.setMode(cursor.getInt(offset + 1));
    entity.setTargets(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    // Any nonzero stored value reads back as true. For example, 1 gives true and 0 gives false.
    entity.setEnabled(cursor.getShort(offset + 3) != 0);
    entity.setCallerPackage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setUpdatedAt(cursor.getLong(offset + 5));
    entity.setCreatedAt(cursor.getLong(offset + 6));
   }

  /** @inheritdoc */
  @Override
  protected final String updateKeyAfterInsert(HideAppRecord entity, long rowId) {
    // The key is the package name the entity already carries, so the SQLite rowId is ignored.
    return entity.getPackageName();
  }
  
  /** @inheritdoc */
  @Override
  public String getKey(HideAppRecord entity) {
    // A null entity returns a null key instead of throwing.
    return entity != null ? entity.getPackageName() : null;
  }

  /** @inheritdoc */
  @Override
  public boolean hasKey(HideAppRecord entity) {
    // Unlike getKey, this dereferences the entity directly, so a null entity is not handled here.
    return entity.getPackageName() != null;
  }

  /** @inheritdoc */
  @Override    
  protected final boolean isEntityUpdateable() {
    // Returning true lets the readEntity overload that fills an existing object be used to refresh
    // it.
    return true;
  }
  

}
