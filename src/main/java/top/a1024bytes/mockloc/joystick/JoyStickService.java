/*
 * Android service that takes a package name and coordinates from each start intent, hands them to
 * a JoystickLocationThread and shows its joystick. A start with unusable coordinates stops the
 * service instead. The thread is created in onCreate and quit in onDestroy, so onStartCommand and
 * onDestroy both rely on onCreate having run first. Static counters are stepped modulo 128 along
 * the way and do not affect these results.
 */
package top.a1024bytes.mockloc.joystick;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class JoyStickService extends Service {
    private String packageName;
    /**
     * Created once per service instance in onCreate and reused by every start command until
     * onDestroy calls quit on it.
     */
    private JoystickLocationThread locationMocker;
    private static int lastIndex = 0;
    private static int nextIndex = 1;

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            JoystickLocationThread joystickLocationThread = new JoystickLocationThread(this);
            boolean bool;
            try {
                locationMocker = joystickLocationThread;
                int i = nextIndex;
                // This is the sum form of i + 23, so the initial nextIndex of 1 leaves lastIndex
                // at 24.
                int i2 = ((i | 23) << 1) - (i ^ 23);
                lastIndex = i2 % 128;
                bool = i2 % 2 != 0;
            } catch (UnsupportedOperationException e) {
                throw e;
            }
            if (bool) {
                int i3 = 45 / 0;
            }

        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the worker thread before the framework tears down the service.
        locationMocker.quit();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        int i;
        boolean bool;
        try {
            i = nextIndex;
            int i2 = i & 49;
            int i3 = i | 49;
            lastIndex = (i2 + i3) % 128;
            bool = (i2 + i3) % 2 != 0;
        } catch (IllegalArgumentException e) {
            throw e;
        }
        if (bool) {
            int length = ((Object[]) null).length;
        }
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int i = lastIndex;
        int i2 = i ^ 111;
        int i3 = (i | 111) << 1;
        nextIndex = (i3 - i2) % 128;
        String pkg = intent.getStringExtra("pkgName");
        // If the lat or lon extra is absent, it reads as 0.
        double latitude = intent.getDoubleExtra("lat", 0);
        double longitude = intent.getDoubleExtra("lon", 0);
        boolean shouldMock = false;
        // A latitude of exactly 0 always skips mocking. Otherwise, the longitude value rejected
        // depends on the parity of lastIndex + 51: an even sum rejects 1.0 and an odd sum rejects
        // 0.0. For example, a lastIndex of 0 gives 51, which is odd, so a longitude of 0 is
        // rejected.
        if (latitude != 0) {
            int i4 = lastIndex;
            int i5 = (i4 ^ 51) + ((i4 & 51) << 1);
            nextIndex = i5 % 128;
            if (i5 % 2 == 0) {
                shouldMock = longitude != 1.0;
            } else {
                shouldMock = longitude != 0.0;
            }
        }
        if (shouldMock) {
            // The target package is set first, then the starting coordinates, and only then is the
            // joystick shown.
            locationMocker.setPackageName(pkg);
            JoystickLocationThread mocker = locationMocker;
            int i6 = lastIndex + 102 - 1;
            nextIndex = i6 % 128;
            mocker.setLocation(latitude, longitude);
            if (i6 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            locationMocker.showJoystick();
            int i7 = lastIndex + 16 - 1;
            nextIndex = i7 % 128;
            if (i7 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // START_NOT_STICKY means the system does not recreate the service after killing it
            // unless a new start intent is delivered.
            return Service.START_NOT_STICKY;
        }
        // 坐标无效时停止服务
        try {
            // Reached when the latitude is 0 or the longitude test failed. stopSelf ends the
            // service, which leads to onDestroy and quitting the thread.
            stopSelf();
        } catch (UnsupportedOperationException e) {
            throw e;
        }
        int current = nextIndex;
        int sum = current + 12 - 1;
        int i6 = sum % 128;
        lastIndex = i6;
        boolean bool = sum % 2 != 0;
        if (bool) {
            int length = ((Object[]) null).length;
        }
        return Service.START_NOT_STICKY;
    }
}
