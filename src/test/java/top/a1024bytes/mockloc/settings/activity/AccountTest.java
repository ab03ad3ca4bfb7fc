/*
 * Drives the account screens through Robolectric. Each test builds MainAct, switches to the mine
 * tab and clicks one of its rows. It then follows the started intent into SignUpAct,
 * AccountInfoAct or BuyingAct. Server replies arrive off the main thread, so checks go through
 * SettingsTest.waitFor, which idles the main looper until a toast, a dialog state or the stored
 * user appears. AppServer is started before every test and stopped after it, and UserAccount.ˎ()
 * is called in setup. Screens that cannot finish opening are judged by the exception type and the
 * method named in a chosen stack frame.
 */
package top.a1024bytes.mockloc.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.a1024bytes.mockloc.settings.activity.SettingsTest.loggedIn;
import static top.a1024bytes.mockloc.settings.activity.SettingsTest.mineTab;
import static top.a1024bytes.mockloc.settings.activity.SettingsTest.open;
import static top.a1024bytes.mockloc.settings.activity.SettingsTest.toast;
import static top.a1024bytes.mockloc.settings.activity.SettingsTest.waitFor;

import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import app.prefs.DaoManager;
import app.prefs.HideAppRecord;
import app.prefs.UserAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.home.activity.MainAct;
import util.DeviceInfoHelper;

/**
 * J20-J22: logging in (and where registering and finding the password stop), the account's
 * screen, and buying VIP, from the mine tab with the stand-in server running.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startServer() throws Exception {
        // The port is read from the app's own SERVER_URL manifest meta-data, so the server listens
        // where the app's requests are sent.
        AppServer.start(Uri.parse(DeviceInfoHelper.getManifestMetaData("SERVER_URL", "")).getPort());
        UserAccount.\u02ce();
    }

    @After
    public void stopServer() {
        // Runs after every test, including ones that already stopped the server mid-test, so no
        // server outlives its test.
        AppServer.stop();
    }

    /**
     * Sets up the main screen fully, then clicks the mine tab's first row. With nobody logged in
     * that row starts SignUpAct. open asserts the started class and builds the screen from that
     * intent.
     */
    private static SignUpAct signUpFromMineTab() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        return open(main, mineTab(main).getChildAt(0), SignUpAct.class);
    }

    /**
     * Fills both fields, then clicks login. The reply comes back asynchronously, so callers always
     * follow this with waitFor.
     */
    private static void type(SignUpAct act, String name, String password) {
        ((EditText) act.findViewById(R.id.sign_up_name)).setText(name);
        ((EditText) act.findViewById(R.id.sign_up_password)).setText(password);
        act.findViewById(R.id.sign_up_login).performClick();
    }

    /**
     * Hands back the RuntimeException the runnable throws, so its type and stack can be checked. A
     * normal return fails the test with an AssertionError. Errors are not caught and propagate
     * unchanged.
     */
    private static Throwable openFails(Runnable open) {
        try {
            open.run();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("the screen opened");
    }

    @Test
    public void logInStoresTheUserWhileRegisterAndFindPasswordStopAtTheirHiddenStrings() throws Exception {
        // The account must exist on the server before the click, or the login request is refused.
        AppServer.addAccount("alice", "pw");
        SignUpAct signUp = signUpFromMineTab();
        type(signUp, "alice", "pw");
        // A successful login finishes SignUpAct. Waiting on isFinishing covers the server round
        // trip before the toast and the stored user are read.
        waitFor(signUp::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("alice", UserAccount.\u02cb().name);
        assertFalse(UserAccount.\u02cb().isVip());

        // RegAct decodes its titles from the emptied encodedTable while the title bar is set up
        Throwable reg = openFails(() -> open(signUp, signUp.getActionButton(), RegAct.class));
        assertEquals(ArrayIndexOutOfBoundsException.class, reg.getClass());
        // Frame 0's method name pins the throw inside the decoding call itself, not merely
        // somewhere in the screen's setup.
        assertEquals("decodeString", reg.getStackTrace()[0].getMethodName());
        // AccountFindPwdAct's subtitle reads the emptied character array it decodes
        Throwable find = openFails(() -> open(signUp, signUp.findViewById(R.id.sign_up_find_pwd),
                AccountFindPwdAct.class));
        assertEquals(ArrayIndexOutOfBoundsException.class, find.getClass());
        // Same check as for RegAct, but here the top frame must be decode.
        assertEquals("decode", find.getStackTrace()[0].getMethodName());
    }

    @Test
    public void wrongPasswordOrNoServerLogsNobodyIn() throws Exception {
        // The account exists, so the first failure comes only from the wrong password.
        AppServer.addAccount("alice", "pw");
        SignUpAct signUp = signUpFromMineTab();
        type(signUp, "alice", "wrong");
        // A failed login keeps the screen open, so the wait is on the exact toast text instead of
        // isFinishing.
        waitFor(() -> "账号或密码错误".equals(toast()));
        // With the server stopped, the correct password now fails at the network level. The
        // different toast tells the two failures apart.
        AppServer.stop();
        type(signUp, "alice", "pw");
        waitFor(() -> "当前网络状况较差，请稍后再试".equals(toast()));
        // Neither failure finishes the screen or leaves a stored user.
        assertFalse(signUp.isFinishing());
        assertNull(UserAccount.\u02cb());
    }

    @Test
    public void accountScreenChangesContactAndPasswordThenLogsOut() throws Exception {
        // With a stored user, the mine tab's first row opens AccountInfoAct instead of SignUpAct.
        loggedIn("alice", "pw");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        AccountInfoAct info = open(main, mineTab(main).getChildAt(0), AccountInfoAct.class);
        assertEquals("alice", ((TextView) info.findViewById(R.id.info_name)).getText().toString());

        info.findViewById(R.id.info_contact).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        ((EditText) contact.findViewById(R.id.edit_input)).setText("13800000000");
        contact.findViewById(R.id.edit_confirm).performClick();
        // The dialog closes only once the change is accepted, so its closing marks the end of the
        // request.
        waitFor(() -> !contact.isShowing());
        assertEquals("修改成功", toast());

        info.findViewById(R.id.info_password).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edit_old_password)).setText("bad");
        ((EditText) password.findViewById(R.id.edit_new_password)).setText("pw2");
        ((EditText) password.findViewById(R.id.edit_confirm_password)).setText("pw2");
        // A wrong old password keeps the dialog open and only shows the error toast, checked next.
        password.findViewById(R.id.edit_password_confirm).performClick();
        waitFor(() -> "原密码错误".equals(toast()));
        assertTrue(password.isShowing());
        ((EditText) password.findViewById(R.id.edit_old_password)).setText("pw");
        password.findViewById(R.id.edit_password_confirm).performClick();
        waitFor(() -> !password.isShowing());
        assertEquals("密码修改成功", toast());

        info.findViewById(R.id.info_logout).performClick();
        waitFor(info::isFinishing);
        assertNull(UserAccount.\u02cb());
        // Reads the name row of the same MainAct built before the account screen opened. After
        // logout it shows the login label again.
        assertEquals(main.getString(R.string.mine_login),
                ((TextView) mineTab(main).findViewById(R.id.mine_name)).getText().toString());
    }

    @Test
    public void buyingUnhidesThePaymentAppAndTheServerAnswersUnpaid() throws Exception {
        loggedIn("alice", "pw");
        // Stores a hide record for the payment app's package. Choosing that payment therefore
        // first asks to unhide it.
        DaoManager.getInstance().getAuxDao().getHideAppEntityDao().insertOrReplace(
                new HideAppRecord("com.eg.android.AlipayGphone", 0, null, true, null, 1L, 1L));
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The mine tab's second row opens the buying screen.
        BuyingAct buying = open(main, mineTab(main).getChildAt(1), BuyingAct.class);

        buying.findViewById(R.id.buying_alipay).performClick();
        // Confirms the unhide dialog. The toast and the stored record are checked before any order
        // reply arrives.
        ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
        assertEquals("已为你取消对支付宝的隐藏.", toast());
        assertFalse(DaoManager.getInstance().getAuxDao().getHideAppEntityDao()
                .load("com.eg.android.AlipayGphone").isEnabled());
        waitFor(AccountTest::unpaidShown);
        Dialog unpaid = ShadowDialog.getLatestDialog();
        unpaid.findViewById(R.id.top_button).performClick(); // try again: the same answer
        // The retry closes this dialog at once. The repeated answer comes in a new dialog, which
        // the next waitFor picks up.
        assertFalse(unpaid.isShowing());
        waitFor(AccountTest::unpaidShown);
        // The footer of the unpaid dialog leaves the buying screen, and the account stays without
        // VIP.
        ShadowDialog.getLatestDialog().findViewById(R.id.footer).performClick();
        assertTrue(buying.isFinishing());
        assertFalse(UserAccount.\u02cb().isVip());
    }

    /**
     * Polls the newest dialog. The message view is null for layouts without it, such as the unhide
     * dialog. Requiring isShowing keeps an already dismissed unpaid dialog from counting twice.
     */
    private static boolean unpaidShown() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        return message != null && "订单未支付（alipay）".equals(message.getText().toString())
                && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void paymentPageStopsAtItsHiddenTitle() {
        // Built directly rather than from the mine tab, since setup alone reaches the title.
        Throwable stop = openFails(() -> Robolectric.buildActivity(PaymentAtAct.class).setup());
        assertEquals(UnsupportedOperationException.class, stop.getClass());
        // The throw sits two frames below getSubtitle, so frame 2 is the one checked.
        assertEquals("getSubtitle", stop.getStackTrace()[2].getMethodName());
    }
}
