/*
 * Provides one shared database master and one session for the mock location database, both built
 * from a single open helper tied to the application instance. getInstance uses double-checked
 * locking on a volatile field. getDao opens the writable database on its first call, and getAuxDao
 * creates the session once from that same master.
 */
package app.prefs;

import java.util.concurrent.atomic.AtomicInteger;

import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.db.dao.DaoSession;
import top.a1024bytes.mockloc.db.dao.MockLocDaoMaster;
import top.a1024bytes.mockloc.db.dao.MockLocDaoMaster.MockLocOpenHelper;

public class DaoManager{
    private static final String DB_NAME = "mockloc_info_db";
    private static final String TAG = DaoManager.class.getSimpleName();
    private static volatile DaoManager instance;
    private MockLocDaoMaster dao;
    private MockLocOpenHelper dbHelper;
    private DaoSession auxDao;
    private AtomicInteger counter;

    /**
     * Only builds the helper; the database is not opened until getDao runs.
     */
    public DaoManager(){
        counter = new AtomicInteger();
        dbHelper = new MockLocDaoMaster.DevOpenHelper(MyApp.instance,DB_NAME,null);
    }

    public static DaoManager getInstance(){
        if(instance == null){
            synchronized (DaoManager.class){
                if(instance == null){
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public synchronized MockLocDaoMaster getDao(){
        if(dao == null){
            dao = new MockLocDaoMaster(dbHelper.getWritableDatabase());
        }
        return dao;
    }

    /**
     * Holds the same monitor as getDao, so calling it from here is reentrant and both fields are
     * set under one lock.
     */
    public synchronized DaoSession getAuxDao(){
        if(auxDao == null){
            if(dao == null){
                dao = getDao();
            }
            auxDao = dao.newSession();
        }
        return auxDao;
    }
}
