/*
 * Exercises MainAct's routes tab and the setting, editor, status and favourites screens it leads
 * to. setUp gives every test a fresh DaoManager, a reloaded engine, one installed app PKG and a
 * paid account. route writes a point file plus the app's PackageRecordStore row. Screens are
 * opened with open from the intents the app itself started, and results go back through
 * receiveResult. Work on other threads, such as the list scan, is waited for with idleUntil.
 */
package top.a1024bytes.mockloc.route;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.prefs.DaoManager;
import app.prefs.FavoriteRoute;
import app.prefs.FavoriteRouteRepository;
import app.prefs.ParcelItem;
import app.prefs.RouteListFragment;
import app.prefs.RouteRequest;
import app.prefs.StringHelper;
import app.prefs.UserAccount;
import kernel.MockKernel;
import prefs.PackageRecord;
import prefs.PackageRecordStore;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.ChooseAppAct;
import top.a1024bytes.mockloc.home.activity.MainAct;
import top.a1024bytes.mockloc.route.activity.FavoriteRouteAct;
import top.a1024bytes.mockloc.route.activity.RouteEditAct;
import top.a1024bytes.mockloc.route.activity.RouteSettingAct;
import top.a1024bytes.mockloc.route.activity.RouteStatusAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13-J18: the routes tab and its screens, as the app opens them, with the engine stand-in loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    private static final String PKG = "com.example.walker";

    @Before
    public void setUp() throws Exception {
        // Robolectric closes each test's databases, so DaoManager starts over in every test.
        Field instance = DaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static instance field to null makes DaoManager open new databases instead of
        // keeping closed ones.
        instance.set(null, null);
        MockKernel.unload();
        // Unloading first drops route state a previous test left in the engine.
        MockKernel.load(12);
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        // The routes list shows this label, which j13 checks.
        info.applicationInfo.nonLocalizedLabel = "走路应用";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Paid by default, so the paid-only actions work; unpaidAccountStopsAddingAndOpeningARoute
        // overrides it.
        account(true);
    }

    /** Paid (VIP time left) or not: set by the test alone, the server answers unpaid. */
    private static void account(boolean paid) {
        UserAccount.UserInfo user = new UserAccount.UserInfo();
        user.name = "bob";
        user.token = "t";
        user.setVip(paid);
        // expireTime is in seconds, one day ahead.
        user.expireTime = System.currentTimeMillis() / 1000 + 86400;
        UserAccount.\u02cb(user);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of idle plus 10 ms sleep, about 3 s; the final assert fails the test on
        // timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A route data file with the points given as "lat,lon,label" lines, and the app's route row. */
    private static String route(String pkg, String... lines) throws Exception {
        // Created under the app's files directory, so tests that delete a route can check the file
        // is removed.
        File file = File.createTempFile("route", ".txt", RuntimeEnvironment.getApplication().getFilesDir());
        // Lines are joined with "\n" and end with one, giving one point per line.
        Files.write(file.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        RouteRequest request = new RouteRequest();
        request.routeName = pkg;
        request.modeChoice = 1;
        ParcelItem item = new ParcelItem();
        // The row's third value holds the point file's path; j16 expects the engine's routePath to
        // equal it when the route starts.
        item.setThirdValue(file.getPath());
        PackageRecordStore.save(request, item);
        return file.getPath();
    }

    private static RouteListFragment routesTab(MainAct main) throws InterruptedException {
        ((RadioGroup) main.findViewById(R.id.nav_group)).check(R.id.nav_routes);
        ShadowLooper.idleMainLooper();
        RouteListFragment tab = (RouteListFragment) main.getFragmentManager()
                .findFragmentByTag(RouteListFragment.class.getName());
        // The tab fills routes from a background scan, so callers only read the list once it has
        // finished.
        idleUntil(() -> tab.scanTask.getStatus() == AsyncTask.Status.FINISHED);
        return tab;
    }

    private static void menu(RouteListFragment tab, int itemId) {
        tab.getView().findViewById(R.id.iv_btn_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called with the item directly, as a tap on that item would call
        // it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the confirm button of the dialog shown last. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checks the intent names the expected screen before building it, so a wrong navigation
        // fails here rather than later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void j13RoutesTabListsInstalledAppsWithARouteAndRescansFromItsMenu() throws Exception {
        route(PKG, "39.9,116.4,甲");
        // A route for a package that is not installed is left out of the list, hence a size of 1.
        route("com.example.uninstalled", "39.9,116.4,甲");
        RouteListFragment tab = routesTab(Robolectric.buildActivity(MainAct.class).setup().get());
        assertEquals(1, tab.routes.size());
        assertEquals("走路应用", tab.routes.get(0).label);
        assertEquals("未开始", tab.routes.get(0).summary);

        // The route is started in the engine behind the tab's back, so only the rescan below can
        // show it.
        MockKernel.connect().startRoute(PKG, "x");
        menu(tab, R.id.menu_scan_again);
        idleUntil(() -> tab.scanTask.getStatus() == AsyncTask.Status.FINISHED);
        RecyclerView list = tab.getView().findViewById(R.id.rv_route_list);
        assertEquals("扫街中", text(list.getChildAt(0), R.id.subtitle));
        // A running route is also highlighted in the list.
        assertTrue(tab.routes.get(0).highlighted);
    }

    @Test
    public void j14AddChoosesAnUnlistedAppThenSavesItsRouteSettings() throws Exception {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        RouteListFragment tab = routesTab(main);
        menu(tab, R.id.menu_add_item);
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        // The chooser is opened in single-select mode.
        assertTrue(choose.getBooleanExtra("isSingleSelect", false));
        ChooseAppAct chooser = open(choose, ChooseAppAct.class);
        RecyclerView apps = chooser.findViewById(R.id.rv_apps);
        idleUntil(() -> apps.getAdapter().getItemCount() == 1); // this app itself is left out
        apps.measure(0, 0);
        // Measuring and laying out the RecyclerView makes it create the child row clicked next.
        apps.layout(0, 0, 480, 800);
        apps.getChildAt(0).performClick();
        assertEquals(PKG, shadowOf(chooser).getResultIntent().getStringExtra("data"));

        // The chosen app is fed back to MainAct, which then opens the route settings for it.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        RouteSettingAct setting = open(settings, RouteSettingAct.class);
        setting.findViewById(R.id.mode_opt_b).performClick();
        ((RadioGroup) setting.findViewById(R.id.speed_type_group)).check(R.id.speed_type_opt_b);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.range_group).getVisibility());
        ((RadioGroup) setting.findViewById(R.id.range_group)).check(R.id.range_opt_b);
        ((RadioGroup) setting.findViewById(R.id.path_group)).check(R.id.path_opt_c);
        ((RadioGroup) setting.findViewById(R.id.extra_group)).check(R.id.extra_opt_b);
        setting.findViewById(R.id.container_tag_b).performClick();
        setting.findViewById(R.id.route_edit_layout).performClick();
        Intent edit = shadowOf(setting).getNextStartedActivityForResult().intent;
        // A new route has no point file yet, so the editor is opened without dataPath.
        assertNull(edit.getStringExtra("dataPath"));
        ParcelItem picked = new ParcelItem();
        picked.setFirstValue("甲 → 乙");
        picked.setSecondValue("共2个点");
        picked.setThirdValue("/data/route.txt");
        shadowOf(setting).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("routeInfo", picked));
        // The hint shows the picked route's first value after a fixed prefix.
        assertEquals("路线：甲 → 乙", text(setting.getWindow().getDecorView(), R.id.info_hint));
        setting.findViewById(R.id.action_button).performClick();

        assertTrue(setting.isFinishing());
        PackageRecord record = PackageRecordStore.find(PKG);
        // Each opt_b choice is read back as 2 and the path group's opt_c as 3, alongside the
        // picked file path.
        assertEquals(Arrays.asList(2, 60, 2, 2, 3, 2, "/data/route.txt"), Arrays.asList(record.getMode(),
                record.getSpeedProgress(), record.getSpeedType(), record.getRange(), record.getPath(),
                record.getExtra(), record.getRouteThirdValue()));
        // Tag b sets tag two only.
        assertTrue(record.isTagTwo());
        assertFalse(record.isTagOne());
        // onResume rescans, and the newly saved route makes the list's single entry.
        tab.onResume();
        idleUntil(() -> tab.routes.size() == 1);
    }

    @Test
    public void j15EditorSearchesAddsDeletesClearsAndWritesANewRouteFile() throws Exception {
        String old = route(PKG, "30.0,120.0,起点", "30.1,120.1,途中", "30.2,120.2,终点");
        RouteEditAct edit = open(new Intent(RuntimeEnvironment.getApplication(), RouteEditAct.class)
                .putExtra("dataPath", old), RouteEditAct.class);
        ShadowLooper.idleMainLooper();
        ListView points = edit.findViewById(R.id.point_list);
        // One list row per line of the file.
        assertEquals(3, points.getCount());
        LatLng centre = ((MapView) edit.findViewById(R.id.map_view)).getMap().getMapStatus().target;
        // The map opens centred on the first point, 30.0.
        assertEquals(30.0, centre.latitude, 1e-9);

        edit.findViewById(R.id.address_view).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the address view fills it with the map centre at six decimals.
        assertEquals("30.000000, 120.000000", text(edit.getWindow().getDecorView(), R.id.address_view));
        edit.findViewById(R.id.btn_add).performClick();
        // Adding appends the centre as row 4, numbered from 1.
        assertEquals("4. 30.000000, 120.000000", points.getItemAtPosition(3));
        points.setItemChecked(1, true);
        points.setItemChecked(2, true);
        // Rows at positions 1 and 2 are checked, so after the confirm only the first point and the
        // added one remain.
        edit.findViewById(R.id.btn_delete).performClick();
        confirm();
        assertEquals(2, points.getCount());

        edit.findViewById(R.id.action_button).performClick();
        idleUntil(edit::isFinishing);
        ParcelItem info = shadowOf(edit).getResultIntent().getParcelableExtra("routeInfo");
        // The summary runs from the first point's label to the last; the added point's label is
        // its coordinate text.
        assertEquals("起点 → 30.000000, 120.000000", info.getFirstValue());
        assertEquals("共2个点", info.getSecondValue());
        // Saving writes a new file instead of overwriting the one the editor was opened with.
        assertFalse(old.equals(info.getThirdValue()));
        assertEquals(Arrays.asList("30.0,120.0,起点", "30.0,120.0,30.000000, 120.000000"),
                Files.readAllLines(new File(info.getThirdValue()).toPath()));

        // Clearing after the save empties only the editor's list.
        edit.findViewById(R.id.btn_clear).performClick();
        confirm();
        assertEquals(0, points.getCount());
    }

    @Test
    public void j16StatusScreenShowsTheRouteFollowsAndStartsAndStopsItsRun() throws Exception {
        String path = route(PKG, "31.0,121.0,起点", "31.1,121.1,终点");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        RouteListFragment tab = routesTab(main);
        RecyclerView list = tab.getView().findViewById(R.id.rv_route_list);
        // A tap on the row opens the status screen with a plain start, not for a result.
        list.getChildAt(0).performClick();
        RouteStatusAct status = open(shadowOf(main).getNextStartedActivity(), RouteStatusAct.class);
        MapView map = status.findViewById(R.id.map_view);
        // The map is centred on the route's first point, 31.0, once loading is done.
        idleUntil(() -> map.getMap().getMapStatus().target.latitude == 31.0);
        View screen = status.getWindow().getDecorView();
        assertEquals("未开始", text(screen, R.id.tv_status));

        status.findViewById(R.id.btn_follow).performClick();
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));
        // While following is on, touching the map only brings up this toast.
        assertEquals("请先点击右下角的跟随按钮, 关闭跟随状态.", ShadowToast.getTextOfLatestToast());
        status.findViewById(R.id.cb_tip).performClick();
        // The tip checkbox stores true under "ssrt" in StringHelper.
        assertTrue(StringHelper.getBoolean("ssrt", false));

        status.findViewById(R.id.btn_start).performClick();
        confirm();
        // Confirming the start hands the engine the route's point file.
        assertEquals(path, MockKernel.connect().target(PKG).routePath);
        assertEquals("扫街中", text(screen, R.id.tv_status));
        status.findViewById(R.id.btn_stop).performClick();
        confirm();
        assertFalse(MockKernel.connect().target(PKG).routeRunning);
        assertEquals("未开始", text(screen, R.id.tv_status));

        // The engine starts and stops routes on its own too (e.g. at the route's end): the screen hears it.
        MockKernel.connect().startRoute(PKG, path);
        assertEquals("扫街中", text(screen, R.id.tv_status));
        MockKernel.connect().stopRoute(PKG);
        assertEquals("未开始", text(screen, R.id.tv_status));
    }

    @Test
    public void j17DeleteFromTheContextMenuStopsARunningRouteFirst() throws Exception {
        String path = route(PKG, "31.0,121.0,起点", "31.1,121.1,终点");
        // Started before the tab opens, so the delete below must stop it.
        MockKernel.connect().startRoute(PKG, path);
        RouteListFragment tab = routesTab(Robolectric.buildActivity(MainAct.class).setup().get());
        ((RecyclerView) tab.getView().findViewById(R.id.rv_route_list)).getChildAt(0).performLongClick();
        // Item 0 of the long-press menu is the delete.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals("将会停止扫街，并且删除", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        confirm();
        assertFalse(MockKernel.connect().target(PKG).routeRunning);
        assertNull(PackageRecordStore.find(PKG));
        // Deleting removes the engine run, the stored row and the point file, in that order of
        // checks.
        assertFalse(new File(path).exists());
        // The list empties only after the rescan, so it is waited for.
        idleUntil(() -> tab.routes.isEmpty());
    }

    @Test
    public void j18FavouriteRoutesAreSavedListedUsedRenamedAndDeleted() throws Exception {
        String path = route(PKG, "32.0,122.0,东门", "32.1,122.1,西门");
        RouteEditAct edit = open(new Intent(RuntimeEnvironment.getApplication(), RouteEditAct.class)
                .putExtra("dataPath", path), RouteEditAct.class);
        edit.findViewById(R.id.btn_favorite).performClick();
        // The favourite is saved under this name.
        answer("上班路线");
        // Clearing the editor means points seen after the favourite is used can only have come
        // from it.
        edit.findViewById(R.id.btn_clear).performClick();
        confirm();
        edit.findViewById(R.id.btn_favorites).performClick();
        Intent favorites = shadowOf(edit).getNextStartedActivityForResult().intent;

        FavoriteRouteAct list = open(favorites, FavoriteRouteAct.class);
        // A favourite's subtitle runs from its first point's label to its last.
        assertEquals("东门 → 西门", text(row(list), R.id.subtitle));
        row(list).performClick();
        // Item 1 is rename and item 0 is use; using a favourite finishes the list with it as the
        // result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer("通勤");
        assertEquals("通勤", text(row(list), R.id.title));
        row(list).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(list.isFinishing());
        shadowOf(edit).receiveResult(favorites, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        ListView points = edit.findViewById(R.id.point_list);
        assertEquals("1. 东门", points.getItemAtPosition(0));
        // The favourite's two points are back in the editor.
        assertEquals(2, points.getCount());

        list = open(favorites, FavoriteRouteAct.class);
        // The favourite keeps its own copy of the points, separate from the route file.
        String copy = ((FavoriteRoute) FavoriteRouteRepository.loadAll().get(0)).getSource();
        row(list).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        confirm();
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_routes)).getCount());
        assertTrue(FavoriteRouteRepository.loadAll().isEmpty());
        assertFalse(new File(copy).exists());
        // Deleting the favourite removes its copy but leaves the original route file in place.
        assertTrue(new File(path).exists());
    }

    private static View row(FavoriteRouteAct act) {
        ListView list = act.findViewById(R.id.lv_routes);
        // The row is built straight from the adapter, because the ListView is never laid out in
        // these tests.
        return list.getAdapter().getView(0, null, list);
    }

    /** Types the text into the input dialog shown last and confirms it. */
    private static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void unpaidAccountStopsAddingAndOpeningARoute() throws Exception {
        route(PKG, "31.0,121.0,起点");
        // The unpaid account replaces the paid one from setUp.
        account(false);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        RouteListFragment tab = routesTab(main);
        menu(tab, R.id.menu_add_item);
        ((RecyclerView) tab.getView().findViewById(R.id.rv_route_list)).getChildAt(0).performClick();
        // Neither the add nor the row tap starts any screen; a membership dialog is shown instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("需要开通会员", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void routeSettingsShowTheRangeOnlyForFloatingSpeedAndDropTheRouteFileTheyReplace() throws Exception {
        RouteSettingAct none = Robolectric.buildActivity(RouteSettingAct.class).setup().get();
        // Without a pkgName extra the screen finishes straight away.
        assertTrue(none.isFinishing());
        RouteSettingAct setting = open(new Intent(RuntimeEnvironment.getApplication(), RouteSettingAct.class)
                .putExtra("pkgName", PKG), RouteSettingAct.class);
        RadioGroup speedType = setting.findViewById(R.id.speed_type_group);
        View range = setting.findViewById(R.id.range_group);
        // The range group starts hidden and shows only for the speed type opt_b, hiding again for
        // opt_c.
        assertEquals(View.GONE, range.getVisibility());
        speedType.check(R.id.speed_type_opt_b);
        assertEquals(View.VISIBLE, range.getVisibility());
        speedType.check(R.id.speed_type_opt_c);
        assertEquals(View.GONE, range.getVisibility());

        File first = File.createTempFile("route", ".txt");
        File second = File.createTempFile("route", ".txt");
        for (File picked : new File[] {first, second}) {
            setting.findViewById(R.id.route_edit_layout).performClick();
            ParcelItem info = new ParcelItem();
            info.setThirdValue(picked.getPath());
            shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putExtra("routeInfo", info));
        }
        // Picking a second route file deletes the first one it replaces and keeps the second.
        assertFalse(first.exists());
        assertTrue(second.exists());
    }
}
