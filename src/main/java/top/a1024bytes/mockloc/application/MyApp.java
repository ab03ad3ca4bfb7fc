/*
 * Android application entry point that sets up process-wide state on startup and tears it down on
 * termination. onCreate may first call UserManager.get(Context) reflectively on newer API levels,
 * ignoring any failure. If AppGuard.check does not stop it, it then publishes the static instance
 * and appConfig, starts InitializeService and initializes the Baidu map SDK. The static string
 * helpers read resources through that stored instance. trackActivity records activities weakly,
 * and onTerminate finishes those still alive before exiting the process. Each method also advances
 * the shared flowState and flowSeed counters.
 */
package top.a1024bytes.mockloc.application;

import prefs.AppGuard;
import prefs.KeepMarker;
import app.prefs.NoOpSink;
import prefs.Reflect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.baidu.mapapi.SDKInitializer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.a1024bytes.mockloc.base.service.InitializeService;

@KeepMarker
public class MyApp extends Application {
    public static final boolean DEBUG_ENABLED = false;
    public static MyApp instance;
    public static NoOpSink appConfig;
    /**
     * Holds WeakReference<Activity> entries so tracking does not keep finished activities from
     * being collected; only trackActivity adds and only onTerminate reads.
     */
    private List activityRefs = new ArrayList();
    // Rolling counters that choose between the normal branches and deliberately failing ones
    private static int flowState = 0;
    private static int flowSeed = 1;

    @Override
    public void onCreate() {
        // On a first call with flowSeed at its initial 1, counter is 90, which is even, so the
        // JELLY_BEAN_MR2 threshold is used.
        int counter = flowSeed + 90 - 1;
        flowState = counter % 128;
        boolean touchUserManager;
        if (counter % 2 != 0) {
            super.onCreate();
            touchUserManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        } else {
            super.onCreate();
            touchUserManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        }
        if (touchUserManager) {
            // (a & b) + (a | b) equals a + b, so this is flowState + 0x53 reduced modulo 128.
            counter = (flowState & 0x53) + (flowState | 0x53);
            flowSeed = counter % 128;
            boolean invoked = false;
            boolean failed = false;
            try {
                Class<?> aClass = Reflect.forName("android.os.UserManager");
                if (null != aClass) {
                    counter = flowSeed + 39;
                    flowState = counter % 128;
                    Class<?>[] parameterTypes = {Context.class};
                    counter = flowSeed + 103;
                    flowState = counter % 128;
                    // UserManager.get is static and takes a Context, so it is invoked below with a
                    // null receiver and this application; the returned manager is discarded.
                    Method methodInstance = aClass.getMethod("get", parameterTypes);
                    if (null != methodInstance) {
                        // (a ^ b) + ((a & b) << 1) is another form of a + b, here flowSeed + 0x23.
                        counter = (flowSeed ^ 0x23) + ((flowSeed & 0x23) << 1);
                        flowState = counter % 128;
                        methodInstance.setAccessible(true);
                        methodInstance.invoke(null, this);
                        invoked = true;
                    }
                }
            } catch (Throwable e) {
                // failures of the reflective UserManager call are ignored
                failed = true;
            }
            if (!failed) {
                if (invoked) {
                    counter = flowSeed + 31;
                    flowState = counter % 128;
                    if (counter % 2 != 0) {
                        ((MyApp) null).superHashCode();
                    }
                }
                counter = (flowSeed ^ 0x57) + ((flowSeed & 0x57) << 1);
                flowState = counter % 128;
                if (counter % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }
        // When the guard reports true, onCreate stops here and instance, appConfig and the SDK
        // stay unset, so everything that reads instance depends on this check passing.
        if (AppGuard.check(this)) return;
        appConfig = NoOpSink.INSTANCE;
        instance = this;
        InitializeService.start(this);
        // Runs after instance is assigned, because it is passed the stored instance rather than
        // this.
        SDKInitializer.initialize(instance);
        // ((a | b) << 1) - (a ^ b) also reduces to a + b, giving flowState + 0x7b.
        counter = ((flowState | 0x7b) << 1) - (flowState ^ 0x7b);
        flowSeed = counter % 128;
        if (counter % 2 == 0) {
            ((MyApp) null).superHashCode();
        }
    }

    /**
     * Resolves a string resource through the application context; it requires onCreate to have set
     * instance.
     */
    public static String getResString(int id) {
        String res;

        int counter = flowState + 67;
        flowSeed = counter % 128;
        if (counter % 2 == 0) {
            res = instance.getString(id);
            int trap = 42 / 0;
        } else {
            res = instance.getString(id);
        }
        return res;
    }

    /**
     * Passes arg as format arguments to Context.getString, so placeholders in the resource are
     * filled in order.
     */
    public static String getFormattedString(int id, Object... arg) {
        String result;
        int counter = flowSeed + 17;
        flowState = counter % 128;
        result = instance.getString(id, arg);
        counter = (flowSeed ^ 0x13) + ((flowSeed & 0x13) << 1);
        flowState = counter % 128;
        return result;
    }

    /**
     * Each call appends a new entry, so registering the same activity twice tracks it twice.
     */
    public void trackActivity(Activity activity) {
        activityRefs.add(new WeakReference<Activity>(activity));
        int counter = flowSeed + 92 - 1;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            ((MyApp) null).superHashCode();
        }
    }

    @Override
    public void onTerminate() {
        int counter = flowSeed + 63;
        flowState = counter % 128;
        super.onTerminate();
        Iterator refList = activityRefs.iterator();
        counter = flowSeed + 35;
        flowState = counter % 128;
        counter = flowSeed + 72 - 1;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            ((MyApp) null).superHashCode();
        }
        while (refList.hasNext()) {
            counter = (flowSeed ^ 0x4b) + ((flowSeed & 0x4b) << 1);
            flowState = counter % 128;
            Activity target;
            if (counter % 2 == 0) {
                target = (Activity) ((WeakReference) refList.next()).get();
            } else {
                target = (Activity) ((WeakReference) refList.next()).get();
                int trap = 37 / 0;
            }
            // A null target means the activity was already collected, so it is skipped.
            if (null != target) {
                counter = (flowState ^ 0x4b) + ((flowState & 0x4b) << 1);
                flowSeed = counter % 128;
                if (counter % 2 != 0) {
                    target.finish();
                } else {
                    target.finish();
                    int trap = 41 / 0;
                }
            }
        }
        // Ends the process once every live tracked activity has been asked to finish.
        System.exit(0);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
