package top.a1024bytes.mockloc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.Prefs;
import app.prefs.DaoManager;
import app.prefs.FavoriteRepository;
import app.prefs.LocationInfoDialog;
import app.prefs.TargetHolder;
import kernel.MockKernel;
import server.AppServer;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.ChooseAppAct;
import top.a1024bytes.mockloc.home.activity.FavoritePosAct;
import top.a1024bytes.mockloc.home.activity.MainAct;
import top.a1024bytes.mockloc.spec.activity.ChooseLocationAct;
import util.DeviceInfoHelper;

/**
 * J8-J11 from the home tab of MainAct: the map, the location sheet and an app's target location;
 * the coordinate search and its history; favourite positions; choosing and saving a location.
 * Methods run in name order: the database, Prefs and the engine stand-in keep their state.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeTest {
    private static final String TARGET = "com.example.target";

    private static MainAct home() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Opens the screen that the activity started last, as the app starts it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return opened;
    }

    /** A finger drag across the map view, from its centre. */
    private static MapStatus drag(Activity on, float dx, float dy) {
        MapView map = on.findViewById(R.id.map_view);
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        for (float[] step : new float[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 0.5f},
                {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(0, 0, (int) step[0], x + dx * step[1], y + dy * step[1], 0);
            map.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
        return map.getMap().getMapStatus();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Dialog tap(Activity on, int id) {
        on.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void j08_dragShowsThePointItsSheetAndSetsItAsTheChosenAppsLocation() {
        MockKernel.load(12);
        MainAct main = home();
        String before = ((TextView) main.findViewById(R.id.home_coords)).getText().toString();
        MapStatus moved = drag(main, 120, -80);
        assertEquals(String.format("%.6f,%.6f", moved.target.longitude, moved.target.latitude),
                ((TextView) main.findViewById(R.id.home_coords)).getText().toString());
        assertNotEquals(before, ((TextView) main.findViewById(R.id.home_coords)).getText().toString());

        Dialog sheet = tap(main, R.id.home_info);
        assertTrue(sheet instanceof LocationInfoDialog && sheet.isShowing());
        String coords = String.format("%.6f, %.6f", moved.target.latitude, moved.target.longitude);
        assertEquals(coords, text(sheet, R.id.info_address));
        assertEquals(coords, text(sheet, R.id.info_coords));
        assertEquals("距目标应用当前位置 ???", text(sheet, R.id.info_detail));
        sheet.findViewById(R.id.info_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(coords + " (" + String.format("%.6f,%.6f", moved.target.longitude, moved.target.latitude) + ")",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.dismiss();

        main.findViewById(R.id.home_app).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAppAct.class.getName(), chooser.getComponent().getClassName());
        assertTrue(chooser.getBooleanExtra("isSingleSelect", false));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("data", TARGET));
        assertEquals("目标应用：" + TARGET, ((TextView) main.findViewById(R.id.home_app)).getText().toString());
        Dialog confirm = tap(main, R.id.home_set);
        confirm.findViewById(R.id.top_button).performClick();
        MockKernel.Target target = MockKernel.connect().target(TARGET);
        assertTrue(target.located);
        assertEquals(moved.target.latitude, target.latitude, 1e-9);
        assertEquals(moved.target.longitude, target.longitude, 1e-9);
        assertEquals("已设置", ((TextView) main.findViewById(R.id.home_set)).getText().toString());

        // The sheet of another point measures from where the app now is.
        drag(main, 0, 200);
        Dialog away = tap(main, R.id.home_info);
        assertTrue(text(away, R.id.info_detail).matches("距目标应用当前位置 \\d+(\\.\\d)?k?m"));
        away.dismiss();
        // Back on the set point, the sheet is of that point again.
        drag(main, 0, -200);
        assertEquals("已设置", ((TextView) main.findViewById(R.id.home_set)).getText().toString());
        assertEquals(coords, text(tap(main, R.id.home_info), R.id.info_coords));
    }

    @Test
    public void j09_searchMovesTheMapKeepsHistoryAndClearEmptiesIt() {
        MainAct main = home();
        main.findViewById(R.id.home_search).performClick();
        ChooseLocationAct search = next(main, ChooseLocationAct.class);
        MapView map = search.findViewById(R.id.map_view);
        // Nothing saved yet: the map opens where J8 set the app's location.
        assertEquals(TargetHolder.getInstance().getTarget().center.latitude, map.getMap().getMapStatus().target.latitude, 1e-9);

        ((EditText) search.findViewById(R.id.search_lat)).setText("31.230416");
        EditText lon = search.findViewById(R.id.search_lon);
        lon.setText("121.473701");
        lon.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(31.230416, map.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(121.473701, map.getMap().getMapStatus().target.longitude, 1e-9);
        assertEquals("31.230416, 121.473701", ShadowToast.getTextOfLatestToast());
        ListView history = search.findViewById(R.id.search_history);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("31.230416,121.473701", history.getAdapter().getItem(0));

        search.findViewById(R.id.search_clear).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(0, DaoManager.getInstance().getAuxDao().getSearchHistoryEntityDao().count());
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void j10_favouritesFromTheSheetListedUploadedDeletedAndDownloadedAgain() throws Exception {
        AppServer.start(Uri.parse(DeviceInfoHelper.getManifestMetaData("SERVER_URL", "")).getPort());
        MainAct main = home();
        for (int i = 0; i < 2; i++) {
            drag(main, 60, 60);
            Dialog sheet = tap(main, R.id.home_info);
            assertEquals("收藏", text(sheet, R.id.info_status_text));
            sheet.findViewById(R.id.info_action).performClick();
            assertEquals("取消收藏", text(tap(main, R.id.home_info), R.id.info_status_text));
        }
        main.findViewById(R.id.home_favorites).performClick();
        FavoritePosAct list = next(main, FavoritePosAct.class);
        ListView rows = list.findViewById(R.id.favorite_list);
        assertEquals(2, rows.getAdapter().getCount());
        list.findViewById(R.id.favorite_upload).performClick();
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(1, FavoriteRepository.loadAll().size());

        tap(list, R.id.action_button).findViewById(R.id.top_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(0, FavoriteRepository.loadAll().size());
        list.findViewById(R.id.favorite_download).performClick();
        await(() -> rows.getAdapter().getCount() == 2);
        AppServer.stop();
    }

    @Test
    public void j11_dragAndSaveKeepsTheLocationAndTheNextChooserOpensThere() {
        MainAct main = home();
        main.findViewById(R.id.home_search).performClick();
        ChooseLocationAct choose = next(main, ChooseLocationAct.class);
        MapStatus moved = drag(choose, -150, 90);
        assertEquals(String.format("%.6f", moved.target.latitude),
                ((EditText) choose.findViewById(R.id.search_lat)).getText().toString());
        tap(choose, R.id.action_button).findViewById(R.id.top_button).performClick();
        assertEquals(moved.target.latitude, Prefs.getInstance().location.latitude, 1e-9);

        main.findViewById(R.id.home_search).performClick();
        ChooseLocationAct again = next(main, ChooseLocationAct.class);
        MapStatus opened = ((MapView) again.findViewById(R.id.map_view)).getMap().getMapStatus();
        assertEquals(moved.target.latitude, opened.target.latitude, 1e-9);
        assertEquals(moved.target.longitude, opened.target.longitude, 1e-9);
    }

    @Test
    public void x_searchOfTextThatIsNoCoordinatesFailsAndKeepsNoHistory() {
        MainAct main = home();
        main.findViewById(R.id.home_search).performClick();
        ChooseLocationAct search = next(main, ChooseLocationAct.class);
        ((EditText) search.findViewById(R.id.search_lat)).setText("天安门");
        ((EditText) search.findViewById(R.id.search_lon)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DaoManager.getInstance().getAuxDao().getSearchHistoryEntityDao().count());
    }

    @Test
    public void y_settingWithNoEngineSaysSoAndWithNoAppAsksForOne() {
        MockKernel.unload();
        MainAct main = home();
        Dialog noApp = tap(main, R.id.home_set);
        assertEquals("选择应用", text(noApp, R.id.title));
        noApp.findViewById(R.id.top_button).performClick();
        assertFalse(noApp.isShowing());

        main.findViewById(R.id.home_app).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", "com.example.other"));
        tap(main, R.id.home_set).findViewById(R.id.top_button).performClick();
        assertEquals("设置失败：模拟引擎未运行", ShadowToast.getTextOfLatestToast());
    }
}
