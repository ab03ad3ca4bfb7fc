package top.a1024bytes.mockloc.joystick;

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
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import kernel.MockKernel;
import top.a1024bytes.mockloc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J12: the joystick overlay moves the target app's mocked location.
 */
@RunWith(RobolectricTestRunner.class)
public class JoyStickTest {
    private static final String PKG = "com.example.target";

    private static MockKernel.Target target() {
        return MockKernel.connect().target(PKG);
    }

    private static List<View> windows(Context context) {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void heldUpPadMovesTheAppNorthAndResetGoesBack() throws Exception {
        MockKernel.load(12);
        Context app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, JoyStickService.class)
                .putExtra("pkgName", PKG).putExtra("lat", 39.9).putExtra("lon", 116.4);
        ServiceController<JoyStickService> service =
                Robolectric.buildService(JoyStickService.class, start).create().startCommand(0, 1);
        List<View> windows = windows(app);
        View overlay = windows.get(windows.size() - 1);
        assertTrue(overlay instanceof JoyStickView);

        View up = overlay.findViewById(R.id.up);
        long now = SystemClock.uptimeMillis();
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i < 500 && target().latitude <= 39.9; i++) {
            Thread.sleep(10);
        }
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(target().latitude > 39.9);
        assertEquals(116.4, target().longitude, 0);

        overlay.findViewById(R.id.locService).performClick();
        assertEquals(39.9, target().latitude, 0);
        assertEquals(116.4, target().longitude, 0);

        service.destroy();
        assertFalse(windows(app).contains(overlay));
    }
}
