/*
 * A Service that hands its lifecycle to the GTServiceManager singleton. onCreate, onStartCommand,
 * onDestroy and onLowMemory call the superclass first and then the SDK, while onBind delegates
 * straight to the SDK. Each method also advances two static counters modulo 128, shared across
 * instances.
 */
package top.a1024bytes.mockloc.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.GTServiceManager;

public class MyPushService extends Service {
    // Control-flow counters; the parity checks below decide whether a crash branch runs.
    private static int flowCounter = 0;
    private static int flowOffset = 1;

    @Override
    public void onCreate() {
        // From the initial flowOffset of 1, next is 124, which is even, so the branch below is
        // skipped.
        int next = flowOffset + 123;
        flowCounter = next % 128;
        super.onCreate();
        GTServiceManager.getInstance().onCreate(this);
        if (next % 2 != 0) {
            int i = 15 / 0;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        flowCounter = (flowOffset + 23) % 128;
        // The superclass return value is discarded, and the SDK's value from the next call is what
        // gets returned.
        super.onStartCommand(intent, flags, startId);
        GTServiceManager instance = GTServiceManager.getInstance();
        int next = flowOffset + 25;
        flowCounter = next % 128;
        // The start mode handed back to the system comes from the SDK, not from Service's default.
        int result = instance.onStartCommand(this, intent, flags, startId);
        if (next % 2 != 0) {
            int i = 20 / 0;
        }
        flowOffset = (flowCounter + 11) % 128;
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        flowCounter = (flowOffset + 83) % 128;
        // Binding is handled entirely by the SDK without calling super.onBind.
        IBinder onBind = GTServiceManager.getInstance().onBind(intent);
        flowOffset = (flowCounter + 3) % 128;
        return onBind;
    }

    @Override
    public void onDestroy() {
        flowCounter = (flowOffset + 97) % 128;
        super.onDestroy();
        // The superclass teardown runs before the SDK is told the service is being destroyed.
        GTServiceManager.getInstance().onDestroy();
        int next = flowCounter + 55;
        flowOffset = next % 128;
        if (next % 2 == 0) {
            int i = 42 / 0;
        }
    }

    @Override
    public void onLowMemory() {
        flowOffset = (flowCounter + 47) % 128;
        super.onLowMemory();
        GTServiceManager.getInstance().onLowMemory();
        flowCounter = (flowOffset + 121) % 128;
    }
}
