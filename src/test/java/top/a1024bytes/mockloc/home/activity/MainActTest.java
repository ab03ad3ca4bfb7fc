/*
 * Drives MainAct under Robolectric through its start-up checks, account refresh, backup dialog,
 * network broadcast and push logout. Before each test AppServer listens on the SERVER_URL port,
 * and Shell's su is a wrapper script whose behaviour two marker files switch. The engine load task
 * and server replies arrive on other threads, so tests poll with await while idling the main
 * looper. Network and logout events posted on EventBus are gathered into the per-test posted list.
 */
package top.a1024bytes.mockloc.home.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.LogoutEvent;
import app.prefs.BackupInfo;
import app.prefs.BackupInfoRepository;
import app.prefs.MockInfoRepository;
import app.prefs.UserAccount;
import common.NetStateEvent;
import kernel.MockKernel;
import server.AppServer;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.push.service.MyGTIntentService;
import top.a1024bytes.mockloc.settings.service.BackupService;
import util.DeviceInfoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4-J7: MainAct's start-up dialogs and engine load, the account refresh, the backup dialog, the
 * network receiver and the push logout, against the engine, su and server stand-ins. The engine,
 * the load task's "loaded" mark and the first-launch answer are per process, so the methods run
 * in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainActTest {
    /** While this file exists, the su that Shell runs refuses root. */
    private static final File REFUSE = new File("target/su-refuse");
    /** While this file exists, the su that Shell runs waits before it runs a command. */
    private static final File HOLD = new File("target/su-hold");
    /**
     * The su commands end up in this log; it outlives each test, so j4b notes its length first and
     * reads only what was appended after that.
     */
    private static final File SU_LOG = new File("target/su.log");
    /**
     * Synchronized because EventBus may deliver from another thread. JUnit makes a new instance
     * per test, so j7 can count on index 0 and 1 being its own two events.
     */
    private final List<Object> posted = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void pointShellAtRefusableSu() throws Exception {
        File su = new File("target/su-refusable");
        Files.write(su.toPath(), ("#!/bin/sh\n[ -e " + REFUSE.getAbsolutePath() + " ] && exit 1\n"
                + "while [ -e " + HOLD.getAbsolutePath() + " ]; do sleep 0.1; done\nexec "
                + System.getProperty("mockloc.su") + " \"$@\"\n").getBytes(StandardCharsets.UTF_8));
        // Without the execute bit the wrapper cannot be launched at all, so a false here stops the
        // class early.
        assertTrue(su.setExecutable(true));
        System.setProperty("mockloc.su", su.getAbsolutePath());
    }

    @Before
    public void startServer() throws Exception {
        // The port comes from the manifest's SERVER_URL so that the app's own client reaches this
        // server without further setup.
        AppServer.start(Uri.parse(DeviceInfoHelper.getManifestMetaData("SERVER_URL", "")).getPort());
        // Registering lets the two @Subscribe methods below collect what the app posts during the
        // test.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        AppServer.stop();
        // The marker files are removed even after a failed test; a leftover REFUSE or HOLD would
        // otherwise refuse root or hold every later su command.
        REFUSE.delete();
        HOLD.delete();
    }

    @Subscribe
    public void onEvent(NetStateEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        posted.add(event);
    }

    /** Idles the main looper until done holds (the load task and the server calls run on threads). */
    private static void await(Callable<Boolean> done) throws Exception {
        // At most 400 rounds of 25 ms sleep plus an idle, about 10 s. The final assert then turns
        // a timeout into a failure instead of a silent return.
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    /** Starts MainAct as the welcome screen does and taps the first-launch tip away. */
    private static MainAct startPastTip() {
        // setup() runs create, start and resume, and the first-launch tip is the latest dialog
        // once it returns.
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("使用小技巧", ((TextView) tip.findViewById(R.id.title)).getText().toString());
        tip.findViewById(R.id.confirm).performClick();
        return act;
    }

    private static String dialogTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        // Null when the latest dialog has no R.id.title view, so callers can compare titles
        // without a cast failing.
        return title == null ? null : title.getText().toString();
    }

    private static boolean requested(String path) {
        // Paths are matched whole, as "querycode" or "event/kernel_load_failed".
        return AppServer.requests().contains(path);
    }

    @Test
    public void j4a_rootRefusedShowsRetryDialogThenRetryLoadsEngineAndQueriesDeviceCode() throws Exception {
        // Created before launch, so the very first su call exits 1 and the load fails.
        assertTrue(REFUSE.createNewFile());
        startPastTip();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        await(() -> "获取ROOT权限失败".equals(dialogTitle()));
        // The refused load leaves no engine connection.
        assertNull(MockKernel.connect());
        await(() -> requested("event/kernel_load_failed"));

        // With the marker gone, the retry button's su call now passes through to the earlier su.
        REFUSE.delete();
        Dialog retry = ShadowDialog.getLatestDialog();
        retry.findViewById(R.id.top_button).performClick();
        assertFalse(retry.isShowing());
        await(() -> MockKernel.connect() != null && requested("querycode"));
        // The loaded engine reports the version named by the manifest's TXQ.MKV metadata.
        assertEquals(DeviceInfoHelper.getManifestMetaDataInt("TXQ.MKV", 0), MockKernel.connect().getVersion());
        assertTrue(requested("event/first_launch") && requested("event/kernel_load_success"));
        // No account is stored in this first test, so only the device code is queried.
        assertFalse(requested("userquery"));
    }

    @Test
    public void j4b_olderEngineAsksForRebootThroughSu() throws Exception {
        MockKernel.unload();
        // Loading one version below the manifest's TXQ.MKV makes MainAct offer a reboot instead of
        // using the engine.
        MockKernel.load(DeviceInfoHelper.getManifestMetaDataInt("TXQ.MKV", 0) - 1);
        long logged = SU_LOG.length();
        MainAct act = startPastTip();
        assertEquals("重启更新", dialogTitle());
        Dialog reboot = ShadowDialog.getLatestDialog();
        reboot.findViewById(R.id.top_button).performClick();
        // Only the part of the log appended after the offset counts, so commands from j4a are
        // ignored.
        String commands = new String(Files.readAllBytes(SU_LOG.toPath()), StandardCharsets.UTF_8).substring((int) logged);
        // Either a full reboot or a zygote restart is accepted as the reboot request.
        assertTrue(commands, commands.contains("reboot\n") || commands.contains("ctl.restart zygote"));
        assertEquals(act.getString(R.string.reboot_toast), ShadowToast.getTextOfLatestToast());

        // The footer closes the dialog and finishes MainAct instead of going on without a current
        // engine.
        reboot.findViewById(R.id.footer).performClick();
        assertFalse(reboot.isShowing());
        assertTrue(act.isFinishing());
    }

    @Test
    public void j5_loggedInUserIsRefreshedWithUserquery() throws Exception {
        MockKernel.unload();
        // The engine version matches the manifest's, so no reboot dialog comes between the tip and
        // the account refresh.
        MockKernel.load(DeviceInfoHelper.getManifestMetaDataInt("TXQ.MKV", 0));
        AppServer.addAccount("carol", "pw");
        UserAccount.UserInfo user = new UserAccount.UserInfo();
        user.name = "carol";
        // A real token from the server's login, so the later userquery is accepted rather than
        // logged out.
        user.token = new JSONObject(ServerTest.send("login", "{\"name\":\"carol\",\"password\":\"pw\"}", null))
                .getString("token");
        user.setVip(true); // paid only here, in the test: the server says unpaid
        user.expireTime = System.currentTimeMillis() / 1000 + 86400;
        UserAccount.\u02cb(user);

        startPastTip();
        // The server reports the account unpaid, so the refresh clears the paid flag and resets
        // expireTime to 0.
        await(() -> !UserAccount.\u02cb().isVip());
        assertEquals(0, UserAccount.\u02cb().expireTime);
        // With an account present, start-up refreshes the user and skips the device-code query.
        assertFalse(requested("querycode"));
    }

    @Test
    public void j6_backupDialogStopsTheRunningBackupService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<BackupService> backup = Robolectric.buildService(BackupService.class).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, BackupService.class);
        // Listing the service as running in the shadow ActivityManager is what lets MainAct notice
        // a backup in progress on resume.
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));

        Robolectric.buildActivity(MainAct.class).setup(); // onResume comes after the tip
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("正在进行全息备份", dialogTitle());
        // Tapping the message asks the service to stop; the dialog stays until the service is
        // actually destroyed.
        dialog.findViewById(R.id.message).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(backup.get()).isStoppedBySelf());
        backup.destroy(); // what the system does after stopSelf
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void j6a_mutationTabsBackupStartsTheBackupAndItsStopDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainAct main = startPastTip();
        // Waits for the start-up engine load to connect before the mutation tab is used.
        await(() -> MockKernel.connect() != null);
        main.findViewById(R.id.nav_mutation).performClick();
        ShadowLooper.idleMainLooper();
        // Gives the backup one mutated app to work on.
        installMutatedApp();
        assertTrue(HOLD.createNewFile()); // the backup waits in its first root command
        main.findViewById(R.id.mutation_backup).performClick();
        await(() -> "正在进行全息备份".equals(dialogTitle()));
        // Robolectric only records started services, so the test checks the intent and then builds
        // the service itself below.
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(intent -> BackupService.class.getName().equals(intent.getComponent().getClassName())));

        ServiceController<BackupService> backup = Robolectric.buildService(BackupService.class).create().startCommand(0, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While a backup runs, the dialog hides its confirm button and offers only the stop tap.
        assertFalse(dialog.findViewById(R.id.confirm).isShown());
        dialog.findViewById(R.id.message).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(backup.get()).isStoppedBySelf());
        backup.destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    /**
     * Installs one package in the shadow PackageManager and adds its MockInfoRepository entry. The
     * lookup first keeps j6a and j6b, which share this package, from adding the same key twice.
     */
    private static void installMutatedApp() {
        PackageInfo target = new PackageInfo();
        target.packageName = "com.example.target";
        target.applicationInfo = new ApplicationInfo();
        target.applicationInfo.packageName = target.packageName;
        target.applicationInfo.dataDir = "/data/data/com.example.target";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(target);
        if (MockInfoRepository.findByKey(target.packageName) == null) {
            MockInfoRepository.add(target.packageName);
        }
    }

    @Test
    public void j6b_backupServicePacksEachMutatedAppThroughSu() throws Exception {
        installMutatedApp();

        ServiceController<BackupService> backup = Robolectric.buildService(BackupService.class).create().startCommand(0, 1);
        // The service stops itself once every mutated app is packed, so that is the signal the
        // work is done.
        await(() -> shadowOf(backup.get()).isStoppedBySelf());
        BackupInfo saved = (BackupInfo) BackupInfoRepository.findByName("com.example.target").get(0);
        // The saved backup's description must appear in the su log, showing the packing went
        // through root commands.
        assertTrue(new String(Files.readAllBytes(SU_LOG.toPath()), StandardCharsets.UTF_8)
                .contains(saved.getDescription()));
    }

    @Test
    public void j7_networkChangeAndForceLogoutPushArePosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A connectivity broadcast reaches the app's network receiver, which posts NetStateEvent.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(posted.get(0) instanceof NetStateEvent);

        UserAccount.UserInfo user = new UserAccount.UserInfo();
        user.name = "dave";
        UserAccount.\u02cb(user);
        MyGTIntentService push = Robolectric.buildService(MyGTIntentService.class).create().get();
        // The payload "forceLogout" is what triggers the logout; the client id is this device's
        // own.
        push.onReceiveMessageData(app, new GTTransmitMessage("appid", "task", "msg",
                "forceLogout".getBytes(StandardCharsets.UTF_8), app.getPackageName(),
                PushManager.getInstance().getClientid(app)));
        // The forced logout clears the stored account and then posts LogoutEvent, the second event
        // collected.
        assertNull(UserAccount.\u02cb());
        assertTrue(posted.get(1) instanceof LogoutEvent);
    }
}
