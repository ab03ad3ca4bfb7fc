/*
 * Builds one greenDAO session over a database. Each of ten DAOs gets its own copy of a shared
 * DaoConfig with an identity scope of the requested type, and each DAO is registered under an
 * entity class so the inherited generic session operations can route objects to it. The getters
 * hand out the DAOs made at construction, and clearAllTables empties every per-session identity
 * scope. Two static counters are shared by all instances and are advanced by every getter and by
 * clearAllTables. So the branch a call takes depends on the order of all earlier calls in the
 * process.
 */
package top.a1024bytes.mockloc.db.dao;

import org.greenrobot.greendao.AbstractDaoSession;
import app.prefs.BackupInfo;
import app.prefs.ConnectionConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import app.prefs.FavoriteRecord;
import app.prefs.FavoriteRoute;
import app.prefs.MockHistoryRecord;
import app.prefs.HideAppRecord;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import app.prefs.LocationRecord;
import prefs.PackageRecord;
import app.prefs.PluginInfo;
import app.prefs.TransferRecord;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    // Counters that pick the branches below; some of those branches throw.
    private static int stateIndex = 0;
    /**
     * Both counters stay in 0..127 because every write takes % 128 of a non-negative sum; the
     * traces below start from the initial values 0 and 1.
     */
    private static int previousStateIndex = 1;
    /**
     * Per-session copies of the configs passed in; each holds the identity scope its DAO uses, so
     * clearing one drops that DAO's cached entities.
     */
    private final DaoConfig appBackupInfoHelper;
    private final DaoConfig appMockInfoHelper;
    private final DaoConfig appRouteInfoHelper;
    private final DaoConfig favoritePositionHelper;
    private final DaoConfig favoriteRouteHelper;
    private final DaoConfig favoriteWifiHelper;
    private final DaoConfig hideAppHelper;
    private final DaoConfig mockHistoryHelper;
    private final DaoConfig searchHistoryHelper;
    private final DaoConfig specAppInfoHelper;
    /**
     * Created once in the constructor and returned unchanged by the getters.
     */
    private final AppBackupInfoEntityDao appBackupInfoEntityDao;
    private final AppMockInfoEntityDao appMockInfoEntityDao;
    private final AppRouteInfoEntityDao appRouteInfoEntityDao;
    private final FavoritePositionEntityDao favoritePositionEntityDao;
    private final FavoriteRouteEntityDao favoriteRouteEntityDao;
    private final FavoriteWifiEntityDao favoriteWifiEntityDao;
    private final HideAppEntityDao hideAppEntityDao;
    private final MockHistoryEntityDao mockHistoryEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final SpecAppInfoEntityDao specAppInfoEntityDao;

    /**
     * configMap must hold a DaoConfig for each of the ten DAO classes, keyed by the DAO class; a
     * missing key yields null, and the clone() call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map configMap) {
        super(db);
        // Cloning leaves the caller's config untouched, so several sessions built from one map
        // each get a separate identity scope of the given type.
        appBackupInfoHelper = ((DaoConfig) configMap.get(AppBackupInfoEntityDao.class)).clone();
        appBackupInfoHelper.initIdentityScope(type);

        appMockInfoHelper = ((DaoConfig) configMap.get(AppMockInfoEntityDao.class)).clone();
        appMockInfoHelper.initIdentityScope(type);

        appRouteInfoHelper = ((DaoConfig) configMap.get(AppRouteInfoEntityDao.class)).clone();
        appRouteInfoHelper.initIdentityScope(type);

        favoritePositionHelper = ((DaoConfig) configMap.get(FavoritePositionEntityDao.class)).clone();
        favoritePositionHelper.initIdentityScope(type);

        favoriteRouteHelper = ((DaoConfig) configMap.get(FavoriteRouteEntityDao.class)).clone();
        favoriteRouteHelper.initIdentityScope(type);

        favoriteWifiHelper = ((DaoConfig) configMap.get(FavoriteWifiEntityDao.class)).clone();
        favoriteWifiHelper.initIdentityScope(type);

        hideAppHelper = ((DaoConfig) configMap.get(HideAppEntityDao.class)).clone();
        hideAppHelper.initIdentityScope(type);

        mockHistoryHelper = ((DaoConfig) configMap.get(MockHistoryEntityDao.class)).clone();
        mockHistoryHelper.initIdentityScope(type);

        searchHistoryHelper = ((DaoConfig) configMap.get(SearchHistoryEntityDao.class)).clone();
        searchHistoryHelper.initIdentityScope(type);

        specAppInfoHelper = ((DaoConfig) configMap.get(SpecAppInfoEntityDao.class)).clone();
        specAppInfoHelper.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO takes its config
        // and this session when constructed.
        appBackupInfoEntityDao = new AppBackupInfoEntityDao(appBackupInfoHelper, this);
        appMockInfoEntityDao = new AppMockInfoEntityDao(appMockInfoHelper, this);
        appRouteInfoEntityDao = new AppRouteInfoEntityDao(appRouteInfoHelper, this);
        favoritePositionEntityDao = new FavoritePositionEntityDao(favoritePositionHelper, this);
        favoriteRouteEntityDao = new FavoriteRouteEntityDao(favoriteRouteHelper, this);
        favoriteWifiEntityDao = new FavoriteWifiEntityDao(favoriteWifiHelper, this);
        hideAppEntityDao = new HideAppEntityDao(hideAppHelper, this);
        mockHistoryEntityDao = new MockHistoryEntityDao(mockHistoryHelper, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryHelper, this);
        specAppInfoEntityDao = new SpecAppInfoEntityDao(specAppInfoHelper, this);

        // Registration maps an entity class to its DAO for the inherited generic methods; entity
        // classes do not follow the DAO names, e.g. PluginInfo objects go to
        // searchHistoryEntityDao and LocationRecord objects to specAppInfoEntityDao.
        registerDao(BackupInfo.class, appBackupInfoEntityDao);
        registerDao(TransferRecord.class, appMockInfoEntityDao);
        registerDao(PackageRecord.class, appRouteInfoEntityDao);
        registerDao(FavoriteRecord.class, favoritePositionEntityDao);
        registerDao(FavoriteRoute.class, favoriteRouteEntityDao);
        registerDao(ConnectionConfig.class, favoriteWifiEntityDao);
        registerDao(HideAppRecord.class, hideAppEntityDao);
        registerDao(MockHistoryRecord.class, mockHistoryEntityDao);
        registerDao(PluginInfo.class, searchHistoryEntityDao);
        registerDao(LocationRecord.class, specAppInfoEntityDao);
    }

    /**
     * Clears the identity scope of all ten configs, two at a time, while stepping the counters; it
     * drops cached entity objects but issues no SQL, so table rows stay as they are.
     */
    public void clearAllTables() {
        int counter = stateIndex;
        // ((c | k) << 1) - (c ^ k) equals c + k, since c | k = c + k - (c & k) and c ^ k = c + k -
        // 2(c & k). From stateIndex 0, next is 33, odd, so case 31 runs; both cases clear the same
        // two scopes.
        int next = ((counter | 0x21) << 1) - (counter ^ 0x21);
        previousStateIndex = next % 128;
        switch (next % 2 == 0 ? 70 : 31) {
            case 31:
                appBackupInfoHelper.clearIdentityScope();
                appMockInfoHelper.clearIdentityScope();
                break;
            default:
                appBackupInfoHelper.clearIdentityScope();
                appMockInfoHelper.clearIdentityScope();
                int i = ((Object[]) null).length;
                break;
        }
        // Reads stateIndex, which the block above left unchanged: from the start it is 0, so next
        // is 9, odd, and case 1 runs.
        next = stateIndex + 9;
        previousStateIndex = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                appRouteInfoHelper.clearIdentityScope();
                favoritePositionHelper.clearIdentityScope();
                break;
            default:
                appRouteInfoHelper.clearIdentityScope();
                favoritePositionHelper.clearIdentityScope();
                int i2 = 57 / 0;
                break;
        }
        // Continuing the trace, previousStateIndex 9 gives next 96 and stateIndex 96; the empty if
        // does not change the flow.
        next = previousStateIndex + 88 - 1;
        stateIndex = next % 128;
        if (next % 2 != 0) {
        }
        favoriteRouteHelper.clearIdentityScope();
        favoriteWifiHelper.clearIdentityScope();
        counter = stateIndex;
        // Adds 1 by the same identity: 96 becomes 97, odd, so the default branch clears the two
        // scopes.
        next = ((counter | 1) << 1) - (counter ^ 1);
        previousStateIndex = next % 128;
        switch (next % 2 == 0 ? 57 : 21) {
            case 57:
                hideAppHelper.clearIdentityScope();
                mockHistoryHelper.clearIdentityScope();
                int i3 = 23 / 0;
                break;
            default:
                hideAppHelper.clearIdentityScope();
                mockHistoryHelper.clearIdentityScope();
                break;
        }
        searchHistoryHelper.clearIdentityScope();
        specAppInfoHelper.clearIdentityScope();
        // End of the trace: 97 + 51 = 148, stored as 20; 148 is even, so the selector yields 1 and
        // the default return is taken.
        next = previousStateIndex + 51;
        stateIndex = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                int i4 = 6 / 0;
                return;
            default:
                return;
        }
    }

    /**
     * Returns the DAO built in the constructor; the arithmetic around it only advances the shared
     * counters.
     */
    public AppBackupInfoEntityDao getAppBackupInfoEntityDao() {
        int counter = previousStateIndex;
        // Same add-by-identity as in clearAllTables: previousStateIndex 1 gives 42, then 42 + 17 =
        // 59, odd, which picks the default return.
        int next = ((counter | 0x29) << 1) - (counter ^ 0x29);
        stateIndex = next % 128;
        int i = next % 2;
        AppBackupInfoEntityDao dao = this.appBackupInfoEntityDao;
        next = stateIndex + 17;
        previousStateIndex = next % 128;
        switch (next % 2 == 0 ? 75 : 22) {
            case 75:
                int i2 = 2 / 0;
                return dao;
            default:
                return dao;
        }
    }

    /**
     * (c & k) + (c | k) equals c + k, because AND and OR together count every set bit of both
     * operands. Both updates read previousStateIndex, so the second (1 + 43 = 44, even, case 0)
     * overwrites the stateIndex of 92 set by the first.
     */
    public AppMockInfoEntityDao getAppMockInfoEntityDao() {
        int counter = previousStateIndex;
        int next = (counter & 0x5b) + (counter | 0x5b);
        stateIndex = next % 128;
        if (next % 2 != 0) {
        }
        AppMockInfoEntityDao dao = this.appMockInfoEntityDao;
        counter = previousStateIndex;
        next = (counter & 0x2b) + (counter | 0x2b);
        stateIndex = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                return dao;
            default:
                break;
        }
        int i = 4 / 0;
        return dao;
    }

    /**
     * From stateIndex 0, next is 119, odd, and the default case assigns the DAO; then 119 + 9 =
     * 128 wraps stateIndex back to 0.
     */
    public AppRouteInfoEntityDao getAppRouteInfoEntityDao() {
        int counter = stateIndex;
        int next = (counter & 0x77) + (counter | 0x77);
        previousStateIndex = next % 128;
        AppRouteInfoEntityDao dao;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                dao = this.appRouteInfoEntityDao;
                ((Object) null).hashCode();
                break;
            default:
                dao = this.appRouteInfoEntityDao;
                break;
        }
        counter = previousStateIndex;
        next = (counter & 9) + (counter | 9);
        stateIndex = next % 128;
        if (next % 2 != 0) {
        }
        return dao;
    }

    public FavoritePositionEntityDao getFavoritePositionEntityDao() {
        int counter = previousStateIndex;
        // (c ^ k) + ((c & k) << 1) is another form of c + k; with previousStateIndex 1, next is
        // 112, even, so the default case returns at once.
        int next = (counter ^ 0x6f) + ((counter & 0x6f) << 1);
        stateIndex = next % 128;
        switch (next % 2 != 0 ? 90 : 35) {
            case 90:
                break;
            default:
                return this.favoritePositionEntityDao;
        }
        FavoritePositionEntityDao dao = this.favoritePositionEntityDao;
        int i = 57 / 0;
        return dao;
    }

    /**
     * With previousStateIndex 1, 1 + 109 = 110 sets stateIndex, then 110 + 51 = 161 is stored as
     * 33; 161 is odd, so the default return runs.
     */
    public FavoriteRouteEntityDao getFavoriteRouteEntityDao() {
        int counter = previousStateIndex;
        int next = ((counter | 0x6d) << 1) - (counter ^ 0x6d);
        stateIndex = next % 128;
        if (next % 2 != 0) {
        }
        FavoriteRouteEntityDao dao = this.favoriteRouteEntityDao;
        counter = stateIndex;
        next = ((counter | 0x33) << 1) - (counter ^ 0x33);
        previousStateIndex = next % 128;
        switch (next % 2 == 0 ? 56 : 34) {
            case 56:
                int i = 76 / 0;
                return dao;
            default:
                return dao;
        }
    }

    /**
     * Steps the counters by 81 and then by 43; no branch here depends on them, so the DAO is
     * returned whatever parity the sums have.
     */
    public FavoriteWifiEntityDao getFavoriteWifiEntityDao() {
        int counter = previousStateIndex;
        int next = (counter & 0x51) + (counter | 0x51);
        stateIndex = next % 128;
        if (next % 2 != 0) {
        }
        FavoriteWifiEntityDao dao = this.favoriteWifiEntityDao;
        next = stateIndex + 44 - 1;
        previousStateIndex = next % 128;
        int i = next % 2;
        return dao;
    }

    /**
     * Both updates read previousStateIndex and write stateIndex: from 1, first 1 + 97 = 98, then 1
     * + 47 = 48, even, so case 22 returns.
     */
    public HideAppEntityDao getHideAppEntityDao() {
        int counter = previousStateIndex;
        int next = (counter & 0x61) + (counter | 0x61);
        stateIndex = next % 128;
        int i = next % 2;
        HideAppEntityDao dao = this.hideAppEntityDao;
        next = previousStateIndex + 47;
        stateIndex = next % 128;
        switch (next % 2 != 0 ? 56 : 22) {
            case 22:
                return dao;
            default:
                ((Object) null).hashCode();
                return dao;
        }
    }

    /**
     * From stateIndex 0, next is 7, odd, so case 65 returns the DAO directly.
     */
    public MockHistoryEntityDao getMockHistoryEntityDao() {
        int next = stateIndex + 8 - 1;
        previousStateIndex = next % 128;
        switch (next % 2 == 0 ? 46 : 65) {
            case 65:
                return this.mockHistoryEntityDao;
            default:
                MockHistoryEntityDao dao = this.mockHistoryEntityDao;
                ((Object) null).hashCode();
                return dao;
        }
    }

    /**
     * With previousStateIndex 1, next is 12, even, so the default case returns.
     */
    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        int next = previousStateIndex + 11;
        stateIndex = next % 128;
        SearchHistoryEntityDao dao;
        switch (next % 2 != 0 ? 90 : 3) {
            case 90:
                dao = this.searchHistoryEntityDao;
                int i = ((Object[]) null).length;
                return dao;
            default:
                dao = this.searchHistoryEntityDao;
                return dao;
        }
    }

    /**
     * From stateIndex 0, next is 75, odd, which selects case 67.
     */
    public SpecAppInfoEntityDao getSpecAppInfoEntityDao() {
        int counter = stateIndex;
        int next = ((counter | 0x4b) << 1) - (counter ^ 0x4b);
        previousStateIndex = next % 128;
        switch (next % 2 == 0 ? 75 : 67) {
            case 67:
                return this.specAppInfoEntityDao;
            default:
                SpecAppInfoEntityDao dao = this.specAppInfoEntityDao;
                int i = 6 / 0;
                return dao;
        }
    }
}
