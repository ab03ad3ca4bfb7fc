package top.a1024bytes.mockloc.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.BackupInfo;
import app.prefs.BackupInfoRepository;
import app.prefs.ConnectionConfig;
import app.prefs.DaoManager;
import app.prefs.FavoriteWifiStore;
import app.prefs.MockHistoryRecord;
import app.prefs.HideAppRecord;
import app.prefs.HideAppStore;
import app.prefs.HistoryRecordStore;
import app.prefs.MockInfoRepository;
import app.prefs.TransferRecord;
import app.prefs.FavoriteRepository;
import app.prefs.FavoriteRouteRepository;
import app.prefs.GeoPoint;
import app.prefs.ParcelItem;
import app.prefs.RouteNode;
import app.prefs.RouteRequest;
import com.baidu.mapapi.model.LatLng;
import prefs.PackageRecord;
import prefs.PackageRecordStore;
import top.a1024bytes.mockloc.application.MyApp;

/**
 * The stores against the app's own database (mockloc_info_db as DaoManager opens it): what one
 * writes, the next read returns, also after the database is closed and opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStoresTest {

    @Before
    public void dropManager() throws Exception {
        // Robolectric closes each test's databases, so DaoManager starts over in every test.
        Field instance = DaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Closes the app's database; the next store call opens it again through DaoManager. */
    private void reopen() throws Exception {
        DaoManager.getInstance().getDao().getDatabase().close();
        dropManager();
    }

    private static SQLiteDatabase db() {
        return (SQLiteDatabase) DaoManager.getInstance().getDao().getDatabase().getRawDatabase();
    }

    private static List<String> column(String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    @Test
    public void databaseHoldsTheTenTablesAtSchema42() {
        DaoManager.getInstance().getAuxDao();
        assertTrue(MyApp.instance.getDatabasePath("mockloc_info_db").exists());
        assertEquals(42, db().getVersion());
        List<String> tables = column("SELECT name FROM sqlite_master WHERE type='table' ORDER BY name");
        tables.remove("android_metadata");
        tables.remove("sqlite_sequence");
        assertEquals("[app_backup, app_mock, app_route_info, collection_position, collection_route, "
                + "collection_wifi, hideapp, mock_history, search_history, spec_app_info]", tables.toString());
    }

    @Test
    public void hideAppRulesRoundTrip() throws Exception {
        assertTrue(HideAppStore.insertEntry("com.a", 2, "com.x|com.y"));
        assertTrue(HideAppStore.insertEntry("com.b", 1, "com.x"));
        Thread.sleep(5);
        assertTrue(HideAppStore.updateEntryState("com.a", true, "com.caller"));
        assertFalse(HideAppStore.updateEntryState("com.none", true, null));
        reopen();

        HideAppRecord a = HideAppStore.findEntry("com.a");
        assertTrue(a.isEnabled());
        assertEquals("com.caller", a.getCallerPackage());
        assertEquals("com.x|com.y", a.getTargets());
        assertTrue(HideAppStore.matchesEntry("com.a", "com.y"));
        assertFalse(HideAppStore.matchesEntry("com.b", "com.x"));
        assertTrue(HideAppStore.matchesEntry("com.b", "com.z"));
        // Least recently changed first.
        List<HideAppRecord> all = HideAppStore.loadAllEntries();
        assertEquals("com.b", all.get(0).getPackageName());
        assertEquals("com.a", all.get(1).getPackageName());

        assertEquals(2, HideAppStore.copyEntryWithKey("com.a", "com.c").getMode());
        assertTrue(HideAppStore.deleteEntry("com.a"));
        reopen();
        assertNull(HideAppStore.findEntry("com.a"));
        assertEquals("com.x|com.y", HideAppStore.findEntry("com.c").getTargets());
        assertEquals(2, HideAppStore.countEntries());
    }

    @Test
    public void mockHistoryRoundTrip() throws Exception {
        assertTrue(HistoryRecordStore.addRecord("n1", "com.a", "data1", "custom1", 100L, 0L));
        assertTrue(HistoryRecordStore.addRecordNow("custom2", "n2", "com.a", "data2"));
        reopen();

        assertTrue(HistoryRecordStore.existsRecord("n1", "com.a"));
        assertFalse(HistoryRecordStore.existsRecord("n1", "com.b"));
        assertTrue(HistoryRecordStore.containsRecord("custom2"));
        assertFalse(HistoryRecordStore.containsRecord("custom3"));
        // Newest first.
        List<MockHistoryRecord> all = HistoryRecordStore.listAll();
        assertEquals("n2", all.get(0).getSourceUrl());
        Long id = all.get(1).getFrameId();

        assertTrue(HistoryRecordStore.updateRecord(id, "renamed"));
        assertTrue(HistoryRecordStore.updateByName("n1", "com.a", "data3"));
        assertFalse(HistoryRecordStore.updateByName("n9", "com.a", "data4"));
        reopen();
        assertEquals("renamed", HistoryRecordStore.loadHistory(id).getChecksum());
        assertEquals("data3", HistoryRecordStore.loadHistory(id).getCachedName());

        assertTrue(HistoryRecordStore.deleteRecord(id));
        assertTrue(HistoryRecordStore.deleteRecords(Collections.singletonList(all.get(0).getFrameId())));
        reopen();
        assertNull(HistoryRecordStore.loadHistory(id));
        assertEquals(0, HistoryRecordStore.listAll().size());
    }

    @Test
    public void favoriteWifiKeepsEachValueInItsColumn() throws Exception {
        assertTrue(FavoriteWifiStore.save("aa:bb", "Home", -40, "[WPA2]", 2412, "nick"));
        // The BSSID is the key: a second save of it writes nothing.
        assertFalse(FavoriteWifiStore.save("aa:bb", "Other", -1, "", 1, "x"));
        reopen();

        assertEquals("[nick, [WPA2]]", column("SELECT NICK_NAME FROM collection_wifi UNION ALL "
                + "SELECT CAPABILITIES FROM collection_wifi").toString());
        ConnectionConfig c = (ConnectionConfig) FavoriteWifiStore.loadAll().get(0);
        assertEquals("aa:bb", c.getTitle());
        assertEquals("Home", c.getUrl());
        assertEquals("nick", c.getHost());
        assertEquals("[WPA2]", c.getToken());
        assertEquals(-40, c.getPort());
        assertEquals(2412, c.getRetries());

        assertTrue(FavoriteWifiStore.update("aa:bb", "new nick"));
        // A refresh refills the loaded entity from its row, column by column.
        c.setHost("stale");
        c.setUrl("stale");
        DaoManager.getInstance().getAuxDao().getFavoriteWifiEntityDao().refresh(c);
        assertEquals("Home", c.getUrl());
        assertEquals("new nick", c.getHost());
        assertEquals("[WPA2]", c.getToken());

        assertTrue(FavoriteWifiStore.exists("aa:bb"));
        assertTrue(FavoriteWifiStore.delete("aa:bb"));
        reopen();
        assertFalse(FavoriteWifiStore.exists("aa:bb"));
    }

    private static BackupInfo backup(String pkg, String shown, long createdAt) {
        return new BackupInfo(null, shown, pkg, "App", 3, "1.0", "{}", 1024L, "/data/data/" + pkg, null,
                "/sdcard/bk", null, "dev1", null, 0L, null, "北京", createdAt, createdAt);
    }

    @Test
    public void backupsRoundTrip() throws Exception {
        assertTrue(BackupInfoRepository.save(backup("com.a", "备份1", 2000L)));
        assertTrue(BackupInfoRepository.save(backup("com.a", "备份2", 1000L)));
        assertTrue(BackupInfoRepository.save(backup("com.b", "备份1", 3000L)));
        reopen();

        List<BackupInfo> ofA = BackupInfoRepository.findByName("com.a");
        assertEquals("备份2", ofA.get(0).getName());
        assertEquals("备份1", ofA.get(1).getName());
        BackupInfo one = BackupInfoRepository.findByKeys("com.a", "备份1");
        assertEquals("/data/data/com.a", one.getLabel());
        assertNull(BackupInfoRepository.findByKeys("com.c", "备份1"));

        Long id = one.getTimestamp();
        BackupInfoRepository.updateValueById(id, "新名");
        reopen();
        assertEquals("新名", BackupInfoRepository.findById(id).getName());
        assertTrue(BackupInfoRepository.deleteById(id));
        reopen();
        assertNull(BackupInfoRepository.findById(id));
        assertEquals(2, BackupInfoRepository.loadAll().size());
    }

    @Test
    public void perAppMockInfoRoundTrip() throws Exception {
        assertTrue(MockInfoRepository.add("com.a"));
        assertTrue(MockInfoRepository.add("com.b"));
        try {
            MockInfoRepository.add("com.a");
            fail("PKG_NAME is unique");
        } catch (SQLiteConstraintException expected) {
        }
        assertEquals(0, MockInfoRepository.count());
        assertTrue(MockInfoRepository.updateDetails("com.a", "{\"imei\":1}", "App A", "13800000000",
                "/sdcard/v", "alias", 123L, "extra"));
        assertTrue(MockInfoRepository.enable("com.a"));
        assertFalse(MockInfoRepository.enable("com.none"));
        reopen();

        TransferRecord a = MockInfoRepository.findByKey("com.a");
        assertEquals("{\"imei\":1}", a.getNote());
        assertEquals("App A", a.getAuthor());
        assertEquals("13800000000", a.getPath());
        assertEquals("/sdcard/v", a.getUrl());
        assertEquals("alias", a.getLabel());
        assertEquals(123L, a.getEndTime());
        assertEquals("extra", a.getToken());
        assertTrue(a.isEnabled());
        assertEquals(1, MockInfoRepository.count());
        assertEquals(2, MockInfoRepository.loadAll().size());

        assertTrue(MockInfoRepository.remove("com.b"));
        assertFalse(MockInfoRepository.remove("com.b"));
        reopen();
        assertEquals(a.getRecordId(), MockInfoRepository.loadById(a.getRecordId()).getRecordId());
        assertNull(MockInfoRepository.findByKey("com.b"));
    }

    @Test
    public void routeSettingsFavouriteRoutesAndPositionsRoundTrip() throws Exception {
        RouteRequest settings = new RouteRequest();
        settings.routeName = "com.r";
        settings.modeChoice = 2;
        settings.tagTwo = true;
        ParcelItem route = new ParcelItem();
        route.setThirdValue("/data/r1");
        PackageRecordStore.save(settings, route);
        settings.modeChoice = 3;
        PackageRecordStore.save(settings, route);
        reopen();
        PackageRecord record = PackageRecordStore.find("com.r");
        assertEquals(3, record.getMode());
        assertTrue(record.isTagTwo());
        assertEquals("/data/r1", record.getRouteThirdValue());
        assertEquals(1, DaoManager.getInstance().getAuxDao().getAppRouteInfoEntityDao().count());

        Long id = FavoriteRouteRepository.saveRoute(null, "r", new RouteNode(new LatLng(39.9, 116.4)),
                new RouteNode(new LatLng(31.2, 121.5)), "/data/fav1");
        reopen();
        assertEquals(Collections.singletonList("39.900000,116.400000,31.200000,121.500000,/data/fav1"), column(
                "SELECT START_LATITUDE||','||START_LONGITUDE||','||END_LATITUDE||','||END_LONGITUDE||','||DATA_PATH FROM collection_route"));
        assertTrue(FavoriteRouteRepository.renameRoute(id, "r2"));
        reopen();
        assertEquals("r2", FavoriteRouteRepository.findById(id).getTitle());

        GeoPoint here = new GeoPoint(39.9, 116.4, 0);
        FavoriteRepository.addFavorite("北京", "39.9,116.4", here);
        reopen();
        assertTrue(FavoriteRepository.hasNear(new GeoPoint(39.900001, 116.400001, 0)));
        assertFalse(FavoriteRepository.hasNear(new GeoPoint(39.91, 116.4, 0)));
        FavoriteRepository.deleteNear(here);
        assertTrue(FavoriteRepository.loadAll().isEmpty());
    }
}
