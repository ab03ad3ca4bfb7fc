/*
 * Maps PackageRecord objects to rows of the SQLite table app_route_info through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema, the two
 * bindValues methods copy an entity's 21 fields into statement slots 1 to 21, and readKey and the
 * two readEntity methods read them back from a cursor. One column order is shared by the CREATE
 * TABLE text, both bindValues methods, both readEntity methods and the Properties ordinals, so
 * adding or moving a column means changing all of them together. After an insert,
 * updateKeyAfterInsert writes the generated row id back onto the entity.
 */
package top.a1024bytes.mockloc.db.dao;

import org.greenrobot.greendao.AbstractDao;
import prefs.PackageRecord;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class AppRouteInfoEntityDao extends AbstractDao<PackageRecord, Long> {
   /**
    * The table name also appears as a literal inside createTable and dropTable rather than through
    * this constant, so a rename has to touch all three places.
    */
   public static final String TABLENAME = "app_route_info";

   public AppRouteInfoEntityDao(DaoConfig config) {
      super(config);
   }

   /**
    * The session variant is used when the DAO is created by a DaoSession, so the base class can
    * reach the session.
    */
   public AppRouteInfoEntityDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   /**
    * With ifNotExists true, IF NOT EXISTS is prepended and running this on an existing table does
    * nothing instead of raising an SQL error. PKG_NAME is UNIQUE, so a plain insert of a second
    * row with the same package name fails; SQLite still allows several NULL package names.
    * Booleans are stored as INTEGER 0 or 1.
    */
   public static void createTable(Database db, boolean ifNotExists) {
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      db.execSQL("CREATE TABLE " + constraint + "\"app_route_info\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"PKG_NAME\" TEXT UNIQUE ," +
            "\"ROUTE_MODE\" INTEGER NOT NULL ," +
            "\"ROUTE_SPEED\" INTEGER NOT NULL ," +
            "\"ROUTE_WAITING_TIME\" INTEGER NOT NULL ," +
            "\"ROUTE_DONE_MODE\" INTEGER NOT NULL ," +
            "\"ROUTE_PLAN_MODE\" INTEGER NOT NULL ," +
            "\"ROUTE_SOUND_FLAG\" INTEGER NOT NULL ," +
            "\"ROUTE_LOOP_MODE\" INTEGER NOT NULL ," +
            "\"ROUTE_SPEED_MODE\" INTEGER NOT NULL ," +
            "\"START_ADDRESS\" TEXT," +
            "\"END_ADDRESS\" TEXT," +
            "\"DATA_VERSION\" INTEGER NOT NULL ," +
            "\"DATA_PATH\" TEXT," +
            "\"CACHE_PATH\" TEXT," +
            "\"RUNNING_TMP_PATH\" TEXT," +
            "\"USE_RINGTONE\" INTEGER NOT NULL ," +
            "\"IS_MOCK_WIFI_LOC\" INTEGER NOT NULL ," +
            "\"IS_MOCK_BS_LOC\" INTEGER NOT NULL ," +
            "\"CREATED_AT\" INTEGER NOT NULL ," +
            "\"UPDATED_AT\" INTEGER NOT NULL );");
   }

   /**
    * With ifExists false, dropping a table that is absent raises an SQL error.
    */
   public static void dropTable(Database db, boolean ifExists) {
      String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_route_info\"";
      db.execSQL(sql);
   }

   @Override
   protected final void bindValues(DatabaseStatement stmt, PackageRecord entity) {
      // Statements are reused across entities, and nullable fields below are skipped when null, so
      // without clearing, a slot could keep the previous entity's value; after clearing, an
      // unbound slot is written as NULL.
      stmt.clearBindings();

      Long id = entity.getId();
      // A null id leaves slot 1 NULL, which lets SQLite pick the next id through AUTOINCREMENT; a
      // non-null id inserts or updates that exact row.
      if (id != null) {
         stmt.bindLong(1, id.longValue());
      }

      String pkgName = entity.getPkgName();
      if (pkgName != null) {
         stmt.bindString(2, pkgName);
      }
      // Slots 3 to 10 hold primitive ints and are always bound, matching their NOT NULL columns.
      stmt.bindLong(3, entity.getRouteMode());
      stmt.bindLong(4, entity.getRouteSpeed());
      stmt.bindLong(5, entity.getRouteWaitingTime());
      stmt.bindLong(6, entity.getRouteDoneMode());
      stmt.bindLong(7, entity.getRoutePlanMode());
      stmt.bindLong(8, entity.getRouteSoundFlag());
      stmt.bindLong(9, entity.getRouteLoopMode());
      stmt.bindLong(10, entity.getRouteSpeedMode());

      String startAddress = entity.getStartAddress();
      if (startAddress != null) {
         stmt.bindString(11, startAddress);
      }

      String endAddress = entity.getEndAddress();
      if (endAddress != null) {
         stmt.bindString(12, endAddress);
      }
      stmt.bindLong(13, entity.getDataVersion());

      String dataPath = entity.getDataPath();
      if (dataPath != null) {
         stmt.bindString(14, dataPath);
      }

      String cachePath = entity.getCachePath();
      if (cachePath != null) {
         stmt.bindString(15, cachePath);
      }

      String runningTmpPath = entity.getRunningTmpPath();
      if (runningTmpPath != null) {
         stmt.bindString(16, runningTmpPath);
      }
      // Each boolean is written as 1 or 0; readEntity turns it back with != 0, so for example true
      // becomes 1 here and 1 reads back as true.
      stmt.bindLong(17, entity.getUseRingtone() ? 1L : 0L);
      stmt.bindLong(18, entity.getIsMockWifiLoc() ? 1L : 0L);
      stmt.bindLong(19, entity.getIsMockBsLoc() ? 1L : 0L);
      // Slots 20 and 21 take the entity's created and updated long values as they are, without
      // conversion.
      stmt.bindLong(20, entity.getCreated_at());
      stmt.bindLong(21, entity.getUpdated_at());
   }

   @Override
   protected final void bindValues(SQLiteStatement stmt, PackageRecord entity) {
      stmt.clearBindings();

      Long id = entity.getId();
      if (id != null) {
         stmt.bindLong(1, id);
      }

      String pkgName = entity.getPkgName();
      if (pkgName != null) {
         stmt.bindString(2, pkgName);
      }
      stmt.bindLong(3, entity.getRouteMode());
      stmt.bindLong(4, entity.getRouteSpeed());
      stmt.bindLong(5, entity.getRouteWaitingTime());
      stmt.bindLong(6, entity.getRouteDoneMode());
      stmt.bindLong(7, entity.getRoutePlanMode());
      stmt.bindLong(8, entity.getRouteSoundFlag());
      stmt.bindLong(9, entity.getRouteLoopMode());
      stmt.bindLong(10, entity.getRouteSpeedMode());

      String startAddress = entity.getStartAddress();
      if (startAddress != null) {
         stmt.bindString(11, startAddress);
      }

      String endAddress = entity.getEndAddress();
      if (endAddress != null) {
         stmt.bindString(12, endAddress);
      }
      stmt.bindLong(13, entity.getDataVersion());

      String dataPath = entity.getDataPath();
      if (dataPath != null) {
         stmt.bindString(14, dataPath);
      }

      String cachePath = entity.getCachePath();
      if (cachePath != null) {
         stmt.bindString(15, cachePath);
      }

      String runningTmpPath = entity.getRunningTmpPath();
      if (runningTmpPath != null) {
         stmt.bindString(16, runningTmpPath);
      }
      stmt.bindLong(17, entity.getUseRingtone() ? 1L : 0L);
      stmt.bindLong(18, entity.getIsMockWifiLoc() ? 1L : 0L);
      stmt.bindLong(19, entity.getIsMockBsLoc() ? 1L : 0L);
      stmt.bindLong(20, entity.getCreated_at());
      stmt.bindLong(21, entity.getUpdated_at());
   }

   @Override
   public Long readKey(Cursor cursor, int offset) {
      // offset is where this entity's columns start in the cursor, and column 0 of that run is
      // _id; a NULL there yields a null key.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
   }

   @Override
   public PackageRecord readEntity(Cursor cursor, int offset) {
      // Constructor arguments follow the column order, starting at offset. Only _id and the TEXT
      // columns are checked for NULL; the rest are NOT NULL in the schema and are read directly.
      // Example with offset 0: index 16 is USE_RINGTONE, so a stored 1 becomes true and a 0
      // becomes false.
      return new PackageRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.getInt(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6),
            cursor.getInt(offset + 7),
            cursor.getInt(offset + 8),
            cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.getInt(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.getShort(offset + 16) != 0,
            cursor.getShort(offset + 17) != 0,
            cursor.getShort(offset + 18) != 0,
            cursor.getLong(offset + 19),
            cursor.getLong(offset + 20));
   }

   @Override
   public void readEntity(Cursor cursor, PackageRecord entity, int offset) {
      // Overwrites every field of an existing entity using the same indexes as the
      // constructor-based readEntity, so both must change together.
      entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
      entity.setPkgName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
      entity.setRouteMode(cursor.getInt(offset + 2));
      entity.setRouteSpeed(cursor.getInt(offset + 3));
      entity.setRouteWaitingTime(cursor.getInt(offset + 4));
      entity.setRouteDoneMode(cursor.getInt(offset + 5));
      entity.setRoutePlanMode(cursor.getInt(offset + 6));
      entity.setRouteSoundFlag(cursor.getInt(offset + 7));
      entity.setRouteLoopMode(cursor.getInt(offset + 8));
      entity.setRouteSpeedMode(cursor.getInt(offset + 9));
      entity.setStartAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
      entity.setEndAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
      entity.setDataVersion(cursor.getInt(offset + 12));
      entity.setDataPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
      entity.setCachePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
      entity.setRunningTmpPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
      entity.setUseRingtone(cursor.getShort(offset + 16) != 0);
      entity.setIsMockWifiLoc(cursor.getShort(offset + 17) != 0);
      entity.setIsMockBsLoc(cursor.getShort(offset + 18) != 0);
      entity.setCreated_at(cursor.getLong(offset + 19));
      entity.setUpdated_at(cursor.getLong(offset + 20));
   }

   @Override
   protected final Long updateKeyAfterInsert(PackageRecord entity, long rowId) {
      // Because _id is INTEGER PRIMARY KEY, SQLite's rowid is the _id value, so the returned rowId
      // can be stored directly as the entity's id.
      entity.setId(rowId);
      return rowId;
   }

   @Override
   public Long getKey(PackageRecord entity) {
      // A null entity gives a null key rather than an exception.
      if (entity != null) {
         return entity.getId();
      } else {
         return null;
      }
   }

   @Override
   public boolean hasKey(PackageRecord entity) {
      // Unlike getKey, this calls entity.getId() without a null check, so callers must pass a
      // non-null entity.
      return entity.getId() != null;
   }

   @Override
   protected final boolean isEntityUpdateable() {
      // Returning true lets greenDAO run update operations on PackageRecord rows.
      return true;
   }

   /** Column metadata of the app_route_info table. */
   public static class Properties {
      /**
       * Each Property's ordinal must equal its column index in the cursor and its bind slot minus
       * one, e.g. cachePath has ordinal 14, cursor index offset + 14 and bind slot 15.
       */
      public static final Property cachePath;
      public static final Property createdAt;
      public static final Property dataPath;
      public static final Property dataVersion;
      public static final Property endAddress;
      public static final Property id;
      public static final Property isMockBsLoc;
      public static final Property isMockWifiLoc;
      public static final Property pkgName;
      public static final Property routeDoneMode;
      public static final Property routeLoopMode;
      public static final Property routeMode;
      public static final Property routePlanMode;
      public static final Property routeSoundFlag;
      public static final Property routeSpeed;
      public static final Property routeSpeedMode;
      public static final Property routeWaitingTime;
      public static final Property runningTmpPath;
      public static final Property startAddress;
      public static final Property updatedAt;
      public static final Property useRingtone;

      static {
         // Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         // id is flagged as the primary key and maps to the _id column.
         id = new Property(0, Long.class, "id", true, "_id");
         pkgName = new Property(1, String.class, "pkgName", false, "PKG_NAME");
         routeMode = new Property(2, int.class, "routeMode", false, "ROUTE_MODE");
         routeSpeed = new Property(3, int.class, "routeSpeed", false, "ROUTE_SPEED");
         routeWaitingTime = new Property(4, int.class, "routeWaitingTime", false, "ROUTE_WAITING_TIME");
         routeDoneMode = new Property(5, int.class, "routeDoneMode", false, "ROUTE_DONE_MODE");
         routePlanMode = new Property(6, int.class, "routePlanMode", false, "ROUTE_PLAN_MODE");
         routeSoundFlag = new Property(7, int.class, "routeSoundFlag", false, "ROUTE_SOUND_FLAG");
         routeLoopMode = new Property(8, int.class, "routeLoopMode", false, "ROUTE_LOOP_MODE");
         routeSpeedMode = new Property(9, int.class, "routeSpeedMode", false, "ROUTE_SPEED_MODE");
         startAddress = new Property(10, String.class, "startAddress", false, "START_ADDRESS");
         endAddress = new Property(11, String.class, "endAddress", false, "END_ADDRESS");
         dataVersion = new Property(12, int.class, "dataVersion", false, "DATA_VERSION");
         dataPath = new Property(13, String.class, "dataPath", false, "DATA_PATH");
         cachePath = new Property(14, String.class, "cachePath", false, "CACHE_PATH");
         runningTmpPath = new Property(15, String.class, "runningTmpPath", false, "RUNNING_TMP_PATH");
         useRingtone = new Property(16, boolean.class, "useRingtone", false, "USE_RINGTONE");
         isMockWifiLoc = new Property(17, boolean.class, "isMockWifiLoc", false, "IS_MOCK_WIFI_LOC");
         isMockBsLoc = new Property(18, boolean.class, "isMockBsLoc", false, "IS_MOCK_BS_LOC");
         // The property names here are created_at and updated_at, while the fields are named
         // createdAt and updatedAt; the column names CREATED_AT and UPDATED_AT are what the SQL
         // uses.
         createdAt = new Property(19, long.class, "created_at", false, "CREATED_AT");
         updatedAt = new Property(20, long.class, "updated_at", false, "UPDATED_AT");
      }
   }
}
