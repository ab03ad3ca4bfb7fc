/*
 * Exercises the FAQ, about, contact, advanced-settings and hide-apps screens, mostly by building
 * each activity directly. NAME_ASCENDING makes j23, j24, j25 and j25b run in that order, so static
 * state left by one test carries into the next. The soft-reboot test reads the log file named by
 * MOCKLOC_SU_LOG and compares only what the click appended. The hide-apps tests install packages
 * in the shadow package manager and set a user. They then open HAAct past its failing create step
 * by calling initData directly, and lay out the RecyclerView so rows can be looked up by position.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import app.prefs.AppInfoItem;
import app.prefs.ClickAction;
import app.prefs.HideAppStore;
import app.prefs.StringHelper;
import app.prefs.UserAccount;
import kernel.MockKernel;
import top.a1024bytes.mockloc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23-J25: FAQ, contact and about screens, advanced settings' soft reboot, the hide-apps list.
 * Methods run in name order: the screens' counters are statics shared by the methods.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MoreScreensTest {

    @Test
    public void j23FaqLoadsOnlyTheHourAboutOpensTheAgreementContactStopsAtItsTitle() {
        // Hours since the epoch. The loaded URL may hold this hour or the next, so a run crossing
        // an hour boundary still passes. For example, 7,300,000 ms gives hour 2, and "2" or "3" is
        // accepted.
        long hour = System.currentTimeMillis() / 3600000L;
        FAQAct faq = Robolectric.buildActivity(FAQAct.class,
                new android.content.Intent().putExtra("expand", "cannotUse")).setup().get();
        assertEquals(faq.getString(R.string.title_faq), ((TextView) faq.findViewById(R.id.nav_title)).getText());
        // The page's WebView is the first child of contentView.
        WebView web = (WebView) ((FrameLayout) faq.findViewById(R.id.contentView)).getChildAt(0);
        // base URL, extra key and separators are emptied strings: the page is the hour alone
        assertTrue(shadowOf(web).getLastLoadedUrl().matches(hour + "|" + (hour + 1)));
        // the site test is emptied too: every link stays in the WebView, loaded once by the client
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/"));
        assertEquals("https://example.org/", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, shadowOf(faq).getNextStartedActivity());

        AboutUsAct about = Robolectric.buildActivity(AboutUsAct.class).setup().get();
        // Only the trimmed title's length is checked, which is four characters.
        assertEquals(4, ((TextView) about.findViewById(R.id.nav_title)).getText().toString().trim().length());
        about.findViewById(R.id.about_agreement).performClick();
        assertEquals(AccountAgreementAct.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        try {
            // fail() runs only if setup returns. Its AssertionError is not the caught type, so it
            // fails the test.
            Robolectric.buildActivity(ContactUsAct.class).setup();
            fail();
        } catch (ArrayIndexOutOfBoundsException e) {
            // the title's key table is emptied: decode stops on keyState[0]
        }
    }

    @Test
    public void j24SoftRebootIsHandedToSuAndTheInputDialogHidesItsCursor() throws Exception {
        // MOCKLOC_SU_LOG must be set, or Paths.get gets null and throws. The file may not exist
        // yet, in which case before is empty.
        Path log = Paths.get(System.getenv("MOCKLOC_SU_LOG"));
        String before = Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
        AdvSettingAct adv = Robolectric.buildActivity(AdvSettingAct.class).setup().get();
        adv.findViewById(R.id.soft_reboot_view).performClick();
        // Cutting at the old length keeps lines from earlier runs out of the comparison. This
        // relies on the log only ever being appended to.
        String added = new String(Files.readAllBytes(log), StandardCharsets.UTF_8).substring(before.length());
        // the root check, then the reboot (this host reports 64-bit ABIs); su.log only records them
        assertEquals("id\nexit\nreboot\nexit\n", added);
        assertEquals(adv.getString(R.string.reboot_toast), ShadowToast.getTextOfLatestToast());

        adv.findViewById(R.id.adv_input_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Dialog dismissal delivers its dismiss listener through a posted message. Idling runs it
        // before the cursor state is read.
        ShadowLooper.idleMainLooper();
        assertFalse(AdvSettingAct.getInput(adv).isCursorVisible());
    }

    /**
     * Registers a package with the shadow package manager. The flags mark it as a system or user
     * app, and nonLocalizedLabel supplies the row label without resources.
     */
    private static void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the hide-apps screen; its initViews stops at the first emptied method name. */
    private static HAAct openHideApps() throws Exception {
        ActivityController<HAAct> controller = Robolectric.buildActivity(HAAct.class);
        try {
            // create is expected to throw NoSuchMethodException. fail's AssertionError is an
            // Error, not an Exception, so it escapes this catch and fails the test.
            controller.create();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof NoSuchMethodException);
        }
        // get returns the activity that create left partly set up.
        HAAct act = controller.get();
        // past the stop: the list load that initData starts
        act.initData(null);
        // Polls at most 500 times, sleeping 10 ms each time (about 5 s), until the load sets
        // adapter. This loop does not fail on its own; the row lookups below would.
        for (int i = 0; i < 500 && act.adapter == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // An unmeasured, unlaid RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition would return null.
        act.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        act.recyclerView.layout(0, 0, 480, 800);
        return act;
    }

    /**
     * Only works after openHideApps has laid out the list. Otherwise row is null and this throws.
     */
    private static CompoundButton switchAt(HAAct act, int position) {
        RecyclerView.ViewHolder row = act.recyclerView.findViewHolderForAdapterPosition(position);
        return (CompoundButton) row.itemView.findViewById(R.id.app_state);
    }

    @Test
    public void j25HideAppsListsUserAppsAndAPaidToggleIsSavedAndReadBack() throws Exception {
        // Two user apps and one system app. Only the user apps should be listed.
        install("com.example.alpha", "Alpha", 0);
        install("com.example.beta", "Beta", 0);
        install("com.example.sys", "Sys", ApplicationInfo.FLAG_SYSTEM);
        // Gives beta a stored hide rule, which moves it to the top of the list.
        HideAppStore.insertEntry("com.example.beta", 1, null);
        MockKernel.load(12);
        UserAccount.UserInfo user = new UserAccount.UserInfo();
        user.name = "bob";
        user.setVip(true); // paid here only, in the test
        // Expiry is one day ahead: 86,400 seconds after now, counted in seconds rather than
        // milliseconds.
        user.expireTime = System.currentTimeMillis() / 1000 + 86400;
        UserAccount.\u02cb(user);

        HAAct act = openHideApps();
        assertEquals(2, act.itemList.size());
        // an app with a stored hide rule comes first; system apps and this app are not listed
        assertEquals("com.example.beta", ((AppInfoItem) act.itemList.get(0)).packageName);
        // Position 1 is Alpha because beta, with its rule, takes position 0.
        TextView name = (TextView) act.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.app_name);
        assertEquals("Alpha", name.getText().toString());
        assertFalse(switchAt(act, 1).isChecked());

        switchAt(act, 1).performClick();
        // The click saves Alpha's package as the only entry in the stored string list.
        assertEquals(Collections.singletonList("com.example.alpha"), StringHelper.readStringList());

        // Reopening builds a new activity and reloads from storage. This shows the saved toggle is
        // read back: Alpha has state 1 and is checked, while beta stays unchecked.
        HAAct again = openHideApps();
        assertEquals(1, ((AppInfoItem) again.itemList.get(1)).state);
        assertTrue(switchAt(again, 1).isChecked());
        assertFalse(switchAt(again, 0).isChecked());
    }

    @Test
    public void j25bWithAnUnpaidAccountAToggleStopsAtTheGateAndIsNotSaved() throws Exception {
        install("com.example.gamma", "Gamma", 0);
        MockKernel.load(12);
        // setVip is never called for this user, so the toggle hits the payment gate.
        UserAccount.UserInfo user = new UserAccount.UserInfo();
        user.name = "carol";
        UserAccount.\u02cb(user);
        // Clears the saved list, so the emptiness check after the click reflects only this click.
        StringHelper.saveList(Collections.<String>emptyList());

        HAAct act = openHideApps();
        // Gamma's position is not fixed, so it is searched for. If it were missing, get would
        // throw past the list's end.
        int gamma = 0;
        while (!"com.example.gamma".equals(((AppInfoItem) act.itemList.get(gamma)).packageName)) {
            gamma++;
        }
        switchAt(act, gamma).performClick();
        assertTrue(StringHelper.readStringList().isEmpty());
        // The gate shows a ClickAction dialog instead of saving.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClickAction);
    }
}
