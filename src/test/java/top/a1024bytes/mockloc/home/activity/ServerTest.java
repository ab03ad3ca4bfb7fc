/*
 * Calls the app's ServerApi client against AppServer on the manifest's SERVER_URL port, started
 * and stopped around each test. send turns the callback API into a blocking call, and MainActTest
 * reuses it to log in. The tests check both raw replies and what UserQueryCallback and
 * QueryCodeCallback do to the stored account and device-code state.
 */
package top.a1024bytes.mockloc.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.prefs.DeviceCodeUtil;
import app.prefs.ReflectCallback;
import app.prefs.ServerApi;
import app.prefs.UserAccount;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.AppServer;
import util.DeviceInfoHelper;

/**
 * The app's server client against the stand-in server, at the manifest's SERVER_URL.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Before
    public void startServer() throws Exception {
        AppServer.start(Uri.parse(DeviceInfoHelper.getManifestMetaData("SERVER_URL", "")).getPort());
    }

    @After
    public void stopServer() {
        AppServer.stop();
    }

    /** Sends through ServerApi and waits; the reply, or "failure" when onFailure came. */
    static String send(String action, String json, ReflectCallback next) throws Exception {
        // A one-slot array lets the anonymous callback hand its reply back; the latch is released
        // on both paths, so send never waits for a callback that will not come.
        final String[] out = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        ServerApi.\u02ca(action, false, json, new ReflectCallback() {
            @Override
            public void onResult(String reply) {
                if (next != null) {
                    // next runs before the latch is released, so its side effects, such as an
                    // account update, are done by the time send returns.
                    next.onResult(reply);
                }
                out[0] = reply;
                done.countDown();
            }

            @Override
            public void onFailure() {
                if (next != null) {
                    next.onFailure();
                }
                out[0] = "failure";
                done.countDown();
            }
        });
        // Waits 10 s at most; a timeout fails the test instead of returning null.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return out[0];
    }

    static String login(String name, String password) throws Exception {
        AppServer.addAccount(name, password);
        // The JSON is built by concatenation, so names and passwords used here must not contain
        // quotes.
        return new JSONObject(send("login", "{\"name\":\"" + name + "\",\"password\":\"" + password + "\"}", null))
                .getString("token");
    }

    @Test
    public void deviceCodeQueryAndEventComeBackUnpaid() throws Exception {
        String code = DeviceCodeUtil.getDeviceCode();
        JSONObject reply = new JSONObject(send("querycode", "{\"code\":\"" + code + "\"}", null));
        assertEquals(0, reply.getInt("status"));
        assertEquals(code, reply.getString("code"));
        assertEquals(0, reply.getInt("isvip"));

        // The two-argument form sends an event without a reply; the loop below polls for up to 100
        // rounds of 50 ms, about 5 s.
        ServerApi.\u02ca("first_launch", "{\"code\":\"" + code + "\"}");
        for (int i = 0; i < 100 && AppServer.events().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Each recorded event is an array whose first element is the event name.
        assertEquals("first_launch", AppServer.events().get(0)[0]);
    }

    @Test
    public void codebindIsRefusedWithItsMessage() throws Exception {
        String token = login("alice", "pw1");
        JSONObject reply = new JSONObject(send("codebind",
                "{\"name\":\"alice\",\"token\":\"" + token + "\",\"code\":\"C0DE\"}", null));
        // Any non-zero status counts as a refusal; the message only has to be non-empty.
        assertTrue(reply.getInt("status") != 0);
        assertTrue(reply.getString("msg").length() > 0);
    }

    @Test
    public void noServerRunningGivesOnFailure() throws Exception {
        // With the server stopped the connection fails, so the onFailure path marks the reply
        // "failure".
        AppServer.stop();
        assertEquals("failure", send("querycode", "{\"code\":\"C0DE\"}", null));
    }

    @Test
    public void userQueryRefreshesTheStoredVipState() throws Exception {
        UserAccount.UserInfo user = new UserAccount.UserInfo();
        user.name = "bob";
        user.token = login("bob", "pw");
        user.setVip(true); // paid only here, in the test: the server says unpaid
        user.expireTime = System.currentTimeMillis() / 1000 + 86400;
        UserAccount.\u02cb(user);
        send("userquery", "{\"name\":\"bob\",\"token\":\"" + user.token + "\"}", new UserQueryCallback(null));
        // UserQueryCallback ran inside send, so the unpaid reply has already cleared the paid flag
        // and zeroed expireTime.
        assertFalse(UserAccount.\u02cb().isVip());
        assertEquals(0, UserAccount.\u02cb().expireTime);
    }

    @Test
    public void userQueryWithAStaleTokenLogsOut() throws Exception {
        login("bob", "pw");
        UserAccount.UserInfo user = new UserAccount.UserInfo();
        user.name = "bob";
        user.token = "stale";
        UserAccount.\u02cb(user);
        send("userquery", "{\"name\":\"bob\",\"token\":\"stale\"}", new UserQueryCallback(null));
        // A rejected token makes UserQueryCallback clear the stored account.
        assertNull(UserAccount.\u02cb());
    }

    @Test
    public void deviceCodeQueryStoresOnlyAPaidActivation() throws Exception {
        String code = DeviceCodeUtil.getDeviceCode();
        send("querycode", "{\"code\":\"" + code + "\"}", new QueryCodeCallback(null));
        // An unpaid reply (isvip 0) stores nothing.
        assertNull(DeviceCodeUtil.\u02cb());
        // a paid reply, made here: the stand-in never gives one
        new QueryCodeCallback(null).onResult("{\"status\":0,\"code\":\"" + code + "\",\"isvip\":1,\"exptime\":"
                + (System.currentTimeMillis() / 1000 + 2 * 86400) + "}");
        assertEquals(code, DeviceCodeUtil.\u02cb().code);
    }
}
