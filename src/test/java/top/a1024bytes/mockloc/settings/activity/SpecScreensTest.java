package top.a1024bytes.mockloc.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.prefs.MockInfoRepository;
import app.prefs.StringHelper;
import app.prefs.TransferRecord;
import top.a1024bytes.mockloc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J26: the mutation tab's screens, each driven as the app joins it, down to its row, file or
 * root-shell command.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecScreensTest {
    static final String PKG = "com.example.target";

    @Before
    public void installTarget() {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.uid = 10123;
        info.applicationInfo.dataDir = "/data/data/" + PKG;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("pkgName", PKG);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View row(Activity act, int position) {
        ListView list = act.findViewById(R.id.spec_list);
        return list.getAdapter().getView(position, null, list);
    }

    static void addRow() {
        if (MockInfoRepository.findByKey(PKG) == null) {
            MockInfoRepository.add(PKG);
        }
    }

    /** A context-menu item for the list row at position. */
    static android.view.MenuItem menuItem(int id, int position) {
        return new org.robolectric.fakes.RoboMenuItem(id) {
            @Override
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return new android.widget.AdapterView.AdapterContextMenuInfo(null, position, 0);
            }
        };
    }

    @Test
    public void chooseAppSwitchAddsItsRowAndTheTabListsAndOpensIt() throws Exception {
        HRAct choose = open(HRAct.class);
        ListView list = choose.findViewById(R.id.spec_list);
        await(() -> list.getAdapter().getCount() > 0);
        ((CompoundButton) row(choose, 0).findViewById(R.id.row_switch)).setChecked(true);
        await(() -> MockInfoRepository.findByKey(PKG) != null);
        assertEquals(PKG, StringHelper.readSplitList().get(0));

        app.prefs.MutationFragment tab = new app.prefs.MutationFragment();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView apps = host.findViewById(R.id.mutation_list);
        assertEquals(1, apps.getAdapter().getCount());
        apps.performItemClick(apps, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MPI2Act.class.getName(), next.getComponent().getClassName());
        assertEquals(PKG, next.getStringExtra("pkgName"));

        ((CompoundButton) row(choose, 0).findViewById(R.id.row_switch)).setChecked(false);
        await(() -> MockInfoRepository.findByKey(PKG) == null);
        assertTrue(StringHelper.readSplitList().isEmpty());
    }

    @Test
    public void savedDeviceInfoGoesToTheRowAndTheAppsFileAndTheCallerRefreshes() throws Exception {
        MPI2Act act = open(MPI2Act.class);
        ShadowLooper.idleMainLooper();
        LinearLayout form = act.findViewById(R.id.spec_form);
        EditText name = (EditText) form.getChildAt(3);
        name.setText("Pixel 9");
        act.findViewById(R.id.action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(shadowOf(act).getResultIntent().getBooleanExtra("needRefresh", false));
        assertEquals("Pixel 9", MockInfoRepository.findByKey(PKG).getAuthor());
        File file = new File(act.getFilesDir(), "appmif/" + PKG + "/device.json");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Pixel 9"));
    }

    static void startServer() throws Exception {
        server.AppServer.start(Uri.parse(util.DeviceInfoHelper.getManifestMetaData("SERVER_URL", "")).getPort());
    }

    @Test
    public void modelRequestFillsTheFieldsWithTheServersNewDevice() throws Exception {
        startServer();
        MPI2Act act = open(MPI2Act.class);
        ShadowLooper.idleMainLooper();
        LinearLayout form = act.findViewById(R.id.spec_form);
        View status = form.getChildAt(1);
        ((EditText) form.getChildAt(3)).setText("Mate 60");
        form.getChildAt(12).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, status.getVisibility());
        await(() -> status.getVisibility() == View.GONE);
        assertEquals("Mate 60", ((EditText) form.getChildAt(3)).getText().toString());
        assertTrue(((EditText) form.getChildAt(5)).getText().toString().matches("\\d{15}"));
        assertTrue(((EditText) form.getChildAt(7)).getText().toString().matches("1\\d{10}"));
        assertTrue(((EditText) form.getChildAt(11)).getText().toString().matches("[0-9a-f]{16}"));
        server.AppServer.stop();
    }

    @Test
    public void packageActionDialogOpensDetailsWhoseSwitchTurnsTheAppOn() {
        addRow();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new app.prefs.PackageActionDialog(host, PKG, "tip").findViewById(R.id.package_action_detail).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AMDAct.class.getName(), next.getComponent().getClassName());
        AMDAct detail = Robolectric.buildActivity(AMDAct.class, next).setup().get();
        ((CompoundButton) detail.findViewById(R.id.amd_enabled)).setChecked(true);
        assertTrue(MockInfoRepository.findByKey(PKG).isEnabled());
    }

    @Test
    public void thisDevicesParametersAreWrittenIntoTheAppsRow() throws Exception {
        addRow();
        MPIDetailAct act = open(MPIDetailAct.class);
        LinearLayout form = act.findViewById(R.id.spec_form);
        await(() -> form.getChildCount() > 0);
        act.findViewById(R.id.action_button).performClick();
        assertEquals(android.os.Build.MODEL, MockInfoRepository.findByKey(PKG).getAuthor());
    }

    @Test
    public void exportWritesTheBackupConfigAndNamesIt() throws Exception {
        addRow();
        MPI3Act act = open(MPI3Act.class);
        act.findViewById(R.id.action_button).performClick();
        File file = new File(act.getFilesDir(), "bpcfg/" + PKG + "/device.json");
        await(() -> file.exists() && ShadowDialog.getLatestDialog() instanceof app.prefs.ClickAction);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(PKG));
        ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(act.isFinishing());
    }

    @Test
    public void historyKeepsTheCurrentValuesRestoresThemAndComesBackFromTheServer() throws Exception {
        startServer();
        addRow();
        MockInfoRepository.updateDetails(PKG, "aid", "Old", "", "/sdcard", "111", 0, null);
        MHAct act = open(MHAct.class);
        act.findViewById(R.id.action_button).performClick();
        ListView list = act.findViewById(R.id.spec_list);
        assertEquals(1, list.getAdapter().getCount());
        LinearLayout header = act.findViewById(R.id.spec_header);
        header.getChildAt(0).performClick();
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        MockInfoRepository.updateDetails(PKG, "aid", "New", "", "/sdcard", "222", 0, null);
        list.performItemClick(list, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
        assertEquals("Old", MockInfoRepository.findByKey(PKG).getAuthor());
        assertEquals("111", MockInfoRepository.findByKey(PKG).getLabel());
        list.performItemClick(list, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.footer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getCount());
        header.getChildAt(1).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        server.AppServer.stop();
    }

    @Test
    public void manageScreenTurnsAnAppOffThroughItsContextMenu() throws Exception {
        addRow();
        MockInfoRepository.enable(PKG);
        MAIAct act = open(MAIAct.class);
        ListView list = act.findViewById(R.id.spec_list);
        await(() -> list.getAdapter().getCount() == 1);
        act.onContextItemSelected(menuItem(2, 0));
        assertTrue(!MockInfoRepository.findByKey(PKG).isEnabled());
    }

    @Test
    public void appDeletedOnTheManageScreenIsNoLongerChosen() throws Exception {
        HRAct choose = open(HRAct.class);
        ListView apps = choose.findViewById(R.id.spec_list);
        await(() -> apps.getAdapter().getCount() > 0);
        ((CompoundButton) row(choose, 0).findViewById(R.id.row_switch)).setChecked(true);
        await(() -> MockInfoRepository.findByKey(PKG) != null);

        MAIAct act = open(MAIAct.class);
        ListView list = act.findViewById(R.id.spec_list);
        await(() -> list.getAdapter().getCount() == 1);
        act.onContextItemSelected(menuItem(3, 0));
        assertNull(MockInfoRepository.findByKey(PKG));
        HRAct again = open(HRAct.class);
        ListView rows = again.findViewById(R.id.spec_list);
        await(() -> rows.getAdapter().getCount() > 0);
        assertTrue(!((CompoundButton) row(again, 0).findViewById(R.id.row_switch)).isChecked());
    }

    @Test
    public void nearbyWifiBecomesAFavouriteOnceAndTheAppsWifiFileHoldsTheChosenOne() throws Exception {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(java.util.Collections.singletonList(org.robolectric.shadows.ShadowScanResult
                .newInstance("Office", "aa:bb:cc:dd:ee:ff", "[WPA2-PSK]", -50, 2412)));
        NWAct nearby = open(NWAct.class);
        ListView list = nearby.findViewById(R.id.spec_list);
        for (int i = 0; i < 2; i++) {
            list.performItemClick(list, 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(nearby.getString(R.string.wifi_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.prefs.FavoriteWifiStore.loadAll().size());

        MWFAct act = open(MWFAct.class);
        ListView favourites = act.findViewById(R.id.spec_list);
        await(() -> favourites.getAdapter().getCount() == 1);
        ((CompoundButton) row(act, 0).findViewById(R.id.row_switch)).setChecked(true);
        act.findViewById(R.id.action_button).performClick();
        File file = new File(act.getFilesDir(), "appmif/" + PKG + "/wifi.json");
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("aa:bb:cc:dd:ee:ff") && saved.contains("Office"));
    }

    @Test
    public void backupRunsThroughTheRootShellKeepsItsRowAndRestoresIt() throws Exception {
        addRow();
        File log = new File(System.getenv("MOCKLOC_SU_LOG"));
        BRAct act = open(BRAct.class);
        act.findViewById(R.id.action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
        await(() -> app.prefs.BackupInfoRepository.findByName(PKG).size() == 1);
        String commands = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(commands, commands.contains("busybox tar -c -C '/data/data/" + PKG + "'"));
        app.prefs.BackupInfo backup = (app.prefs.BackupInfo) app.prefs.BackupInfoRepository.findByName(PKG).get(0);
        assertTrue(new File(backup.getSubject()).exists());
        assertEquals(1, ((ListView) act.findViewById(R.id.spec_list)).getAdapter().getCount());

        act.onContextItemSelected(menuItem(1, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
        await(() -> act.getString(R.string.backup_restored).equals(ShadowToast.getTextOfLatestToast()));
        commands = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(commands, commands.contains("chown -R 10123:10123 '/data/data/" + PKG + "'"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decoding and an unturned copy as on a phone
    public void pickedPictureIsCroppedSquareIntoTheAppsFolder() throws Exception {
        CropAct act = open(CropAct.class);
        File picture = new File(act.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LinearLayout form = act.findViewById(R.id.spec_form);
        form.getChildAt(0).performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        form.getChildAt(1).performClick();
        act.findViewById(R.id.action_button).performClick();
        File saved = new File(act.getFilesDir(), "appmif/" + PKG + "/image/image.png");
        await(() -> act.getString(R.string.crop_saved).equals(ShadowToast.getTextOfLatestToast()));
        android.graphics.Bitmap out = android.graphics.BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(out.getWidth(), out.getHeight());
        // readable by the app it is for, writable by no other
        assertEquals("rw-r--r--", java.nio.file.attribute.PosixFilePermissions.toString(Files.getPosixFilePermissions(saved.toPath())));
    }
}
