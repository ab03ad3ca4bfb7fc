/*
 * Holds the settings-screen tests and the helpers AccountTest imports. waitFor polls the main
 * looper, and open clicks a view and builds the activity its intent names. mineTab shows MainAct's
 * mine tab and returns its row container, and loggedIn creates an account and logs it in through
 * the app's own request call. Every test starts AppServer on the port from the SERVER_URL
 * meta-data and stops it afterwards. Mine-tab row 0 leads to login or the account screen, row 1
 * leads to login or buying, and row 2 opens SettingAct.
 */
package top.a1024bytes.mockloc.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.prefs.AppSettings;
import app.prefs.DaoManager;
import app.prefs.UserAccount;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import kernel.MockKernel;
import server.AppServer;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.TestMyApp;
import top.a1024bytes.mockloc.home.activity.MainAct;
import util.DeviceInfoHelper;

/**
 * J19 and the settings screen's account rows (points, VIP transfer), from the mine tab of the main
 * screen, with the stand-in server running.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void startServer() throws Exception {
        AppServer.start(Uri.parse(DeviceInfoHelper.getManifestMetaData("SERVER_URL", "")).getPort());
        UserAccount.\u02ce();
    }

    @After
    public void stopServer() {
        AppServer.stop();
    }

    /** Runs the main looper until the condition holds (server replies come on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms, about 10 s. Idling comes before each sleep, so already
        // posted results are handled first. The final assert re-checks the condition and fails the
        // test if time ran out.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks the view and starts the screen it opens, as the app would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, View view, Class<T> expected) {
        // The click must start an activity. getNextStartedActivity takes that intent off
        // Robolectric's queue, and if no activity started the lookup below throws.
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras on to the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The main screen with its mine tab showing; returns the tab's row container. */
    static ViewGroup mineTab(MainAct main) {
        ((RadioGroup) main.findViewById(R.id.nav_group)).check(R.id.nav_mine);
        // Idling lets the tab switch's fragment work run before the fragment is looked up by its
        // class-name tag.
        ShadowLooper.idleMainLooper();
        AppSettings mine = (AppSettings) main.getFragmentManager().findFragmentByTag(AppSettings.class.getName());
        return (ViewGroup) mine.getView().findViewById(R.id.mine_rows);
    }

    /** Logs a fresh account in on the server and stores it as the app's user. */
    static UserAccount.UserInfo loggedIn(String name, String password) throws Exception {
        AppServer.addAccount(name, password);
        // A one-element array, because the anonymous callback can only write through an
        // effectively final local.
        String[] reply = new String[1];
        // Logs in through the app's ServerApi request with a JSON body, the same path the app
        // uses, so the token is a real server reply.
        app.prefs.ServerApi.\u02ca("login", false, "{\"name\":\"" + name + "\",\"password\":\"" + password + "\"}",
                new app.prefs.ReflectCallback() {
                    @Override
                    public void onResult(String result) {
                        reply[0] = result;
                    }

                    @Override
                    public void onFailure() {
                        // A failure still ends the wait. The token parse below then throws on the
                        // non-JSON reply, failing the helper.
                        reply[0] = "";
                    }
                });
        waitFor(() -> reply[0] != null);
        UserAccount.UserInfo info = new UserAccount.UserInfo();
        info.name = name;
        info.token = new JSONObject(reply[0]).getString("token");
        UserAccount.\u02cb(info);
        return info;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsScreenFromTheMineTabShowsVersionOpensEachScreenChecksUpdateAndExits() throws Exception {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Row 2 of the mine tab opens the settings screen whether or not anyone is logged in.
        SettingAct settings = open(main, mineTab(main).getChildAt(2), SettingAct.class);
        assertEquals("v" + DeviceInfoHelper.getVersionName(), ((TextView) settings.findViewById(R.id.statusText)).getText());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.contactView).getVisibility());

        // rows and screens are parallel arrays. While logged out, both loginView and avatarView
        // lead to SignUpAct, and the last toast shown is the login prompt.
        int[] rows = {R.id.faqView, R.id.contactView, R.id.accountView, R.id.aboutView, R.id.loginView, R.id.avatarView};
        Class<?>[] screens = {FAQAct.class, ContactUsAct.class, AdvSettingAct.class, AboutUsAct.class,
                SignUpAct.class, SignUpAct.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("请先登录.", toast());

        settings.findViewById(R.id.upgradeView).performClick();
        // Idling delivers the posted result of the update check, shown as a failure toast.
        ShadowLooper.idleMainLooper();
        assertEquals("检查新版本失败，请稍后重试", toast());

        MockKernel.load(12);
        settings.findViewById(R.id.logoutView).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("退出应用", ((TextView) exit.findViewById(R.id.footer)).getText().toString());
        // The footer quits: the dialog closes, SettingAct finishes and TestMyApp records
        // termination.
        exit.findViewById(R.id.footer).performClick();
        assertFalse(exit.isShowing());
        assertTrue(settings.isFinishing());
        assertTrue(TestMyApp.terminated);
        // the engine runs, so the installed apps were recorded before the exit
        assertEquals(DeviceInfoHelper.getVersionName(), DaoManager.getInstance().getAuxDao()
                .getSpecAppInfoEntityDao().load(settings.getPackageName()).getTag());
    }

    @Test
    public void pointsAndVipTransferAskTheServerForTheLoggedInAccount() throws Exception {
        // With a logged-in user, avatarView opens the points screen instead of SignUpAct.
        loggedIn("alice", "pw");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        SettingAct settings = open(main, mineTab(main).getChildAt(2), SettingAct.class);

        AccountPointsAct points = open(settings, settings.findViewById(R.id.avatarView), AccountPointsAct.class);
        TextView value = points.findViewById(R.id.points_value);
        // contentEquals compares against the CharSequence directly. The value appears only after
        // the server replies.
        waitFor(() -> "0".contentEquals(value.getText()));

        settings.findViewById(R.id.vipView).performClick();
        // A fresh account has no VIP time, so the transfer is refused and the account stays
        // non-VIP.
        waitFor(() -> "转移失败，账号没有可转移的会员时长".equals(toast()));
        assertFalse(UserAccount.\u02cb().isVip());
    }

    @Test
    public void vipTransferWithoutAReplyShowsTheNetworkToastAndKeepsTheAccount() throws Exception {
        loggedIn("bob", "pw");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        SettingAct settings = open(main, mineTab(main).getChildAt(2), SettingAct.class);
        // Stopped after the screen is open, so only the transfer request meets no server.
        AppServer.stop();
        settings.findViewById(R.id.vipView).performClick();
        waitFor(() -> "当前网络状况较差，请稍后再试".equals(toast()));
        assertEquals("bob", UserAccount.\u02cb().name);
    }

    @Test
    public void loggedOutUserGetsNoAccountScreens() {
        // Precondition: no user stored when the test begins.
        assertNull(UserAccount.\u02cb());
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        ViewGroup rows = mineTab(main);
        assertEquals(main.getString(R.string.mine_login),
                ((TextView) rows.findViewById(R.id.mine_name)).getText().toString());
        // Both account rows send a logged-out user to SignUpAct.
        for (int row = 0; row < 2; row++) {
            rows.getChildAt(row).performClick();
            assertEquals(SignUpAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        SettingAct settings = open(main, rows.getChildAt(2), SettingAct.class);
        // The VIP row also sends a logged-out user to SignUpAct, along with the login toast.
        settings.findViewById(R.id.vipView).performClick();
        assertEquals(SignUpAct.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录.", toast());
    }
}
