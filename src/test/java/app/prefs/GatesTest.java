package app.prefs;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import kernel.MockKernel;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.settings.activity.AccountAgreementAct;
import top.a1024bytes.mockloc.settings.activity.SignUpAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The classes behind the hidden lookups: PermissionGuard's gates through them, the account store,
 * the device activation and the engine client against the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
    }

    private static UserAccount.UserInfo user(boolean vip, long expireTime) {
        UserAccount.UserInfo info = new UserAccount.UserInfo();
        info.name = "erin";
        info.token = "t0";
        info.setVip(vip); // paid only here, in the test
        info.expireTime = expireTime;
        return info;
    }

    @Test
    public void rootAccessNeedsTheEngineThenAValidUserOrAnActivatedDevice() {
        MockKernel.unload();
        UserAccount.\u02ce();
        DeviceCodeUtil.\u02ca(DeviceCodeUtil.getDeviceCode(), "2000-01-01", 1);
        Activity activity = Robolectric.buildActivity(AccountAgreementAct.class).setup().get();
        assertFalse(PermissionGuard.checkRootAccess(activity));
        assertEquals("软件内部错误", dialogTitle());

        MockKernel.load(12);
        assertFalse(PermissionGuard.checkRootAccess(activity));
        assertEquals(activity.getString(R.string.login_required), ShadowToast.getTextOfLatestToast());
        assertEquals(SignUpAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DeviceCodeUtil.\u02ca(DeviceCodeUtil.getDeviceCode(), "2999-01-01", 1);
        assertTrue(PermissionGuard.checkRootAccess(activity));

        long tomorrow = System.currentTimeMillis() / 1000 + 86400;
        UserAccount.\u02cb(user(true, System.currentTimeMillis() / 1000 - 1));
        assertFalse(PermissionGuard.checkRootAccess(activity));
        assertEquals(activity.getString(R.string.install_su_m8), dialogTitle());
        UserAccount.\u02cb(user(false, tomorrow));
        assertFalse(PermissionGuard.checkRootAccess(activity));
        UserAccount.\u02cb(user(true, tomorrow));
        assertTrue(PermissionGuard.checkRootAccess(activity));
    }

    @Test
    public void accountIsKeptReadBackAndLoggedOut() {
        UserAccount.\u02ce();
        assertFalse(UserAccount.\u02bb());
        UserAccount.\u02cb(user(true, 42));
        UserAccount.\u0971(); // the next read takes the stored user
        UserAccount.UserInfo read = UserAccount.\u02cb();
        assertEquals("erin", read.name);
        assertEquals(42, read.expireTime);
        assertTrue(read.isVip() && UserAccount.\u02bb() && UserAccount.\u02ca());
        UserAccount.\u02ce();
        UserAccount.\u02cf();
        assertNull(UserAccount.\u02cb());
    }

    @Test
    public void deviceActivationHoldsOnlyForThisDeviceUntilItsLastDay() {
        String code = DeviceCodeUtil.getDeviceCode();
        assertEquals(code, DeviceCodeUtil.getDeviceCode());
        DeviceCodeUtil.\u02ca(code, "2999-12-31", 1);
        DeviceCodeUtil.\u0971();
        assertEquals("2999-12-31", DeviceCodeUtil.\u02cb().expiry);
        DeviceCodeUtil.\u02ca(code, "2000-01-01", 1);
        assertNull(DeviceCodeUtil.\u02cb());
        DeviceCodeUtil.\u02ca("0000000000000000", "2999-12-31", 1);
        assertNull(DeviceCodeUtil.\u02cb());
    }

    @Test
    public void engineClientListsAndStopsRunningRoutes() {
        EngineClient engine = EngineClient.\u02cf();
        MockKernel.unload();
        assertFalse(engine.startRoute("a.b", "/r1"));
        MockKernel.load(12);
        assertTrue(engine.\u02cb() && engine.\u0971() == 0 && engine.\u02cb\u0971() == 12);
        engine.startRoute("a.b", "/r1");
        engine.startRoute("c.d", "/r2");
        assertEquals(new HashSet<>(Arrays.asList("a.b", "c.d")), new HashSet<>(engine.\u0971\u141d()));
        assertTrue(engine.\u02bc("a.b"));
        assertFalse(engine.\u02bc("a.b"));
        assertEquals(Arrays.asList("c.d"), engine.\u0971\u141d());
        assertNotNull(MockKernel.connect().target("c.d").routePath);
    }
}
