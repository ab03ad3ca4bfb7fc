/*
 * Follows one path from MainAct's home map to the joystick overlay. The test picks PKG as the app
 * and confirms its point, then starts JoyStickService from the intent the app recorded. It takes
 * the newest window as the overlay, holds its up pad and checks that only latitude grows. Finally
 * it taps locService to return to the set point and checks that destroying the service removes the
 * overlay.
 */
package top.a1024bytes.mockloc.joystick;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import kernel.MockKernel;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.home.activity.MainAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12: the joystick overlay, started where the home map sets an app's point, moves that app's
 * mocked location.
 */
@RunWith(RobolectricTestRunner.class)
public class JoyStickTest {
    private static final String PKG = "com.example.target";

    private static MockKernel.Target target() {
        // Read afresh on each call, so every assertion sees the engine's current values for PKG.
        return MockKernel.connect().target(PKG);
    }

    private static List<View> windows(Context context) {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void settingAnAppsPointOnTheHomeMapStartsTheJoystickAndAHeldPadMovesIt() throws Exception {
        MockKernel.load(12);
        Application app = RuntimeEnvironment.getApplication();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.home_app).performClick();
        // Answers the app chooser as if PKG had been picked, in the "data" extra.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", PKG));
        main.findViewById(R.id.home_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.top_button).performClick();
        double lat = target().latitude;
        double lon = target().longitude;
        MockKernel.connect().setLocation(PKG, 0, 0);

        // What the system does with the service that the set started.
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // Robolectric only records started services; the newest record is the one the set button
        // started.
        Intent start = started.get(started.size() - 1);
        assertEquals(JoyStickService.class.getName(), start.getComponent().getClassName());
        ServiceController<JoyStickService> service =
                Robolectric.buildService(JoyStickService.class, start).create().startCommand(0, 1);
        assertEquals(lat, target().latitude, 0);
        List<View> windows = windows(app);
        // The overlay is the newest view added to the shadow window manager.
        View overlay = windows.get(windows.size() - 1);
        assertTrue(overlay instanceof JoyStickView);

        View up = overlay.findViewById(R.id.up);
        long now = SystemClock.uptimeMillis();
        // The pad stays held from ACTION_DOWN to ACTION_UP; the loop waits up to 500 rounds of 10
        // ms for latitude to rise above the set point.
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i < 500 && target().latitude <= lat; i++) {
            Thread.sleep(10);
        }
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(target().latitude > lat);
        // Up moves north only, so longitude must stay exactly where it was.
        assertEquals(lon, target().longitude, 0);

        overlay.findViewById(R.id.locService).performClick();
        // locService puts the app back on the point set from the map.
        assertEquals(lat, target().latitude, 0);
        assertEquals(lon, target().longitude, 0);

        service.destroy();
        // Destroying the service must take its overlay out of the window manager.
        assertFalse(windows(app).contains(overlay));
    }
}
