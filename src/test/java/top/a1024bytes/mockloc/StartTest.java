package top.a1024bytes.mockloc;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.AppSettings;
import app.prefs.FragmentChangeManager;
import app.prefs.HomeFragment;
import app.prefs.MutationFragment;
import app.prefs.RouteListFragment;
import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.base.WelcomeAct;
import top.a1024bytes.mockloc.home.activity.MainAct;
import top.a1024bytes.mockloc.settings.activity.AccountAgreementAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1-J3: the start, the welcome screen and the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private WelcomeAct launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeAct.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeAct.class, launcher).setup().get();
    }

    @Test
    public void startShowsWelcomeThenStartButtonOpensMainAndLaterStartsSkipIt() {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.instance);
        WelcomeAct welcome = launch();
        View start = welcome.findViewById(R.id.start_button);
        assertEquals(View.VISIBLE, start.getVisibility());

        welcome.findViewById(R.id.agreement_view).performClick();
        assertEquals(AccountAgreementAct.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        start.performClick();
        assertEquals(MainAct.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        WelcomeAct again = launch();
        assertTrue(again.isFinishing());
        assertEquals(MainAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragmentAndTheChosenTabSurvivesRecreate() {
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        RadioGroup tabs = controller.get().findViewById(R.id.nav_group);
        int[] ids = {R.id.nav_mutation, R.id.nav_routes, R.id.nav_mine, R.id.nav_home};
        Class<?>[] fragments = {MutationFragment.class, RouteListFragment.class, AppSettings.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.check(ids[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(fragments[i].getName(), FragmentChangeManager.getInstance().getCurrentTag());
            assertTrue(FragmentChangeManager.getInstance().findFragment(controller.get().getFragmentManager()).isVisible());
        }
        tabs.check(R.id.nav_routes);
        ShadowLooper.idleMainLooper();
        controller.recreate();
        MainAct recreated = controller.get();
        assertEquals(R.id.nav_routes, ((RadioGroup) recreated.findViewById(R.id.nav_group)).getCheckedRadioButtonId());
        assertNotNull(recreated.getFragmentManager().findFragmentByTag(RouteListFragment.class.getName()));
        assertTrue(recreated.getFragmentManager().findFragmentByTag(RouteListFragment.class.getName()).isVisible());
    }
}
