/*
 * Builds and drops the SQLite tables for ten entity DAO classes and hands out DaoSession objects
 * over a greenDAO Database. createAllTables and dropAllTables call each DAO's static createTable
 * or dropTable in a fixed order. The constructor registers the same ten DAO classes, and
 * openSession and openScopedSession pass the inherited daoConfigMap into each new DaoSession.
 * MockLocOpenHelper builds the tables when a database is first created, and DevOpenHelper handles
 * any version change by dropping every table and rebuilding it, so stored rows are lost.
 * newDevSession chains these steps: it opens a writable database, wraps it in a master and opens a
 * session.
 */
package top.a1024bytes.mockloc.db.dao;

import org.greenrobot.greendao.AbstractDaoMaster;
import app.prefs.AndroidDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Master of DAO (schema version 42): Creates underlying database table using DAOs.
 * see {@link #newDevSession(Context,String)}, {@link #newSession()}.
 */
public class MockLocDaoMaster extends AbstractDaoMaster {
    // Counters advanced on each call; their parity selects the branch taken.
    private static int opState = 0;
    /**
     * The constructor and both open-helper constructors pass this value on, and the helper
     * compares it with the version stored in the database file to choose between onCreate and
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 42;
    private static int opSlot = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every DAO's createTable gets the caller's ifNotExists flag unchanged, and the order runs
        // from the app tables to the favorites and then to the history and spec tables.
        try {
            opSlot = (opState + 35) % 128;
            try {
                try {
                    AppBackupInfoEntityDao.createTable(db, ifNotExists);
                    try {
                        AppMockInfoEntityDao.createTable(db, ifNotExists);
                        AppRouteInfoEntityDao.createTable(db, ifNotExists);
                        opSlot = (opState + 89) % 128;
                        try {
                            try {
                                FavoritePositionEntityDao.createTable(db, ifNotExists);
                                FavoriteRouteEntityDao.createTable(db, ifNotExists);
                                FavoriteWifiEntityDao.createTable(db, ifNotExists);
                                opState = (opSlot + 125) % 128;
                                switch (opState % 2 != 0 ? '9' : '<') {
                                    case '<':
                                        break;
                                    default:
                                        HideAppEntityDao.createTable(db, ifNotExists);
                                        MockHistoryEntityDao.createTable(db, ifNotExists);
                                        SearchHistoryEntityDao.createTable(db, ifNotExists);
                                        SpecAppInfoEntityDao.createTable(db, ifNotExists);
                                        int i = 19 / 0;
                                        return;
                                }
                                HideAppEntityDao.createTable(db, ifNotExists);
                                MockHistoryEntityDao.createTable(db, ifNotExists);
                                SearchHistoryEntityDao.createTable(db, ifNotExists);
                                SpecAppInfoEntityDao.createTable(db, ifNotExists);
                            } catch (IllegalArgumentException e) {
                                throw e;
                            }
                        } catch (UnsupportedOperationException e2) {
                            throw e2;
                        }
                    } catch (IllegalArgumentException e3) {
                        throw e3;
                    }
                } catch (UnsupportedOperationException e4) {
                    throw e4;
                } catch (Exception e5) {
                    throw e5;
                }
            } catch (IllegalStateException e6) {
                throw e6;
            }
        } catch (Throwable th) {
            // Any Throwable, checked ones included, leaves through rethrow unchanged, although
            // this method declares no checked exceptions.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable is thrown as it
     * is; the RuntimeException return type only lets callers write throw rethrow(th) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Tables are dropped in the same order that createAllTables creates them, and the caller's
        // ifExists flag goes to each dropTable.
        opSlot = (opState + 77) % 128;
        switch (opSlot % 2 == 0 ? 'N' : 20) {
            case 20:
                AppBackupInfoEntityDao.dropTable(db, ifExists);
                AppMockInfoEntityDao.dropTable(db, ifExists);
                AppRouteInfoEntityDao.dropTable(db, ifExists);
                break;
            default:
                AppBackupInfoEntityDao.dropTable(db, ifExists);
                AppMockInfoEntityDao.dropTable(db, ifExists);
                AppRouteInfoEntityDao.dropTable(db, ifExists);
                int i = 29 / 0;
                break;
        }
        opState = (opSlot + 99) % 128;
        switch (opState % 2 != 0 ? '>' : 'J') {
            case '>':
                FavoritePositionEntityDao.dropTable(db, ifExists);
                FavoriteRouteEntityDao.dropTable(db, ifExists);
                FavoriteWifiEntityDao.dropTable(db, ifExists);
                Object[] objArr = null;
                int length = objArr.length;
                break;
            default:
                FavoritePositionEntityDao.dropTable(db, ifExists);
                FavoriteRouteEntityDao.dropTable(db, ifExists);
                FavoriteWifiEntityDao.dropTable(db, ifExists);
                break;
        }
        opSlot = (opState + 23) % 128;
        switch (opSlot % 2 == 0 ? 'U' : 20) {
            case 20:
                HideAppEntityDao.dropTable(db, ifExists);
                MockHistoryEntityDao.dropTable(db, ifExists);
                SearchHistoryEntityDao.dropTable(db, ifExists);
                break;
            default:
                HideAppEntityDao.dropTable(db, ifExists);
                MockHistoryEntityDao.dropTable(db, ifExists);
                SearchHistoryEntityDao.dropTable(db, ifExists);
                ((MockLocDaoMaster) null).hashCode();
                break;
        }
        // SpecAppInfoEntityDao is dropped outside the branches, so it is always the last table
        // dropped.
        SpecAppInfoEntityDao.dropTable(db, ifExists);
        opState = (opSlot + 57) % 128;
    }

    /**
     * Each call builds a new DevOpenHelper and master, so a file stored at a schema version other
     * than 42 is wiped and rebuilt before the session exists; the session uses
     * IdentityScopeType.Session through openSession.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        MockLocDaoMaster daoMaster = new MockLocDaoMaster(db);
        opState = (opSlot + 63) % 128;
        DaoSession daoSession = daoMaster.openSession();
        opState = (opSlot + 91) % 128;
        switch (opState % 2 != 0 ? '3' : 20) {
            case 20:
                break;
            default:
                int i = 21 / 0;
                break;
        }
        return daoSession;
    }

    /**
     * Wraps the raw Android SQLiteDatabase in greenDAO's AndroidDatabase adapter and defers to the
     * Database constructor.
     */
    public MockLocDaoMaster(SQLiteDatabase db) {
        this(new AndroidDatabase(db));
    }

    /**
     * Each registered DAO class gets an entry in the inherited daoConfigMap, and both session
     * factories pass that map to DaoSession, so a DAO left out here would have no config in any
     * later session.
     */
    public MockLocDaoMaster(Database db) {
        // The open helpers below pass SCHEMA_VERSION too.
        super(db, SCHEMA_VERSION);
        try {
            try {
                registerDaoClass(AppBackupInfoEntityDao.class);
                registerDaoClass(AppMockInfoEntityDao.class);
                registerDaoClass(AppRouteInfoEntityDao.class);
                registerDaoClass(FavoritePositionEntityDao.class);
                registerDaoClass(FavoriteRouteEntityDao.class);
                try {
                    registerDaoClass(FavoriteWifiEntityDao.class);
                    registerDaoClass(HideAppEntityDao.class);
                    registerDaoClass(MockHistoryEntityDao.class);
                    registerDaoClass(SearchHistoryEntityDao.class);
                    registerDaoClass(SpecAppInfoEntityDao.class);
                } catch (Exception e) {
                    throw e;
                }
            } catch (ClassCastException e2) {
                throw e2;
            }
        } catch (RuntimeException e3) {
            throw e3;
        }
    }

    @Override
    public DaoSession newSession() {
        // Same as openSession; the covariant return type lets DaoManager keep the DaoSession.
        opState = (opSlot + 61) % 128;
        DaoSession daoSession = openSession();
        opState = (opSlot + 49) % 128;
        return daoSession;
    }

    /**
     * Defers to openScopedSession, so the caller picks the identity scope instead of the fixed
     * Session scope.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        opSlot = (opState + 43) % 128;
        DaoSession daoSession = openScopedSession(type);
        opState = (opSlot + 43) % 128;
        return daoSession;
    }

    /**
     * Always uses IdentityScopeType.Session, so within one session greenDAO hands back the same
     * in-memory entity for a row key it has already loaded.
     */
    public DaoSession openSession() {
        DaoSession daoSession = new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
        opSlot = (opState + 33) % 128;
        return daoSession;
    }

    /**
     * Builds a session on this master's database and DAO configs with the given scope.
     * RuntimeExceptions are rethrown directly and any other Throwable goes through rethrow.
     */
    public DaoSession openScopedSession(IdentityScopeType scope) {
        try {
            DaoSession daoSession = new DaoSession(this.db, scope, this.daoConfigMap);
            opSlot = (opState + 99) % 128;
            return daoSession;
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Supplies only onCreate, and subclasses must add onUpgrade. Its own opState and opSlot hide
     * the outer class's fields, so updates made here never touch MockLocDaoMaster's counters.
     */
    public static abstract class MockLocOpenHelper extends DatabaseOpenHelper {
        private static int opState = 0;
        private static int opSlot = 1;

        public MockLocOpenHelper(Context context, String name) {
            // The version is fixed at SCHEMA_VERSION, so callers choose only the context, the file
            // name and an optional cursor factory.
            super(context, name, SCHEMA_VERSION);
        }

        public MockLocOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            try {
                opState = (opSlot + 39) % 128;
                try {
                    Log.i("greenDAO", "Creating tables for schema version 42");
                    // Passes false because onCreate runs only when the database file is new and no
                    // tables exist yet.
                    MockLocDaoMaster.createAllTables(db, false);
                    opSlot = (opState + 89) % 128;
                } catch (IllegalArgumentException e) {
                    throw e;
                }
            } catch (UnsupportedOperationException e2) {
                throw e2;
            }
        }
    }

    /**
     * Resolves every version mismatch by throwing data away, never by migrating it.
     */
    public static class DevOpenHelper extends MockLocOpenHelper {
        private static int opState = 0;
        private static int opSlot = 1;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            try {
                StringBuilder sb = new StringBuilder();
                opSlot = (opState + 91) % 128;
                StringBuilder head = sb.append("Upgrading schema from version ").append(oldVersion).append(" to ");
                opSlot = (opState + 79) % 128;
                switch (opSlot % 2 == 0 ? 'U' : 'I') {
                    case 'I':
                        break;
                    default:
                        Object[] objArr = null;
                        int length = objArr.length;
                        break;
                }
                StringBuilder message = head.append(newVersion).append(" by dropping all tables");
                opSlot = (opState + 73) % 128;
                Log.i("greenDAO", message.toString());
                // ifExists is true, so a table that the older schema lacked does not stop the rest
                // of the drop.
                MockLocDaoMaster.dropAllTables(db, true);
                opState = (opSlot + 99) % 128;
                try {
                    // Rebuilding must come after the drop, because onCreate passes ifNotExists
                    // false and would otherwise meet tables that still exist.
                    onCreate(db);
                    opSlot = (opState + 9) % 128;
                } catch (ArrayStoreException e) {
                    throw e;
                } catch (IndexOutOfBoundsException e2) {
                    throw e2;
                } catch (IllegalStateException e3) {
                    throw e3;
                } catch (NullPointerException e4) {
                    throw e4;
                }
            } catch (Exception e5) {
                throw e5;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * A private copy of the outer class's rethrow, used for any Throwable that is not an
         * Exception.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }
}
