package app.prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's class lookup: a call site computes (kind, key, offset) from its resources and the
 * package name, and gets back the app's own class that it then calls by method name. Each triple
 * that this build's call sites compute stands in the table below; any other fails as a lookup of
 * an absent class does.
 */
public class ReflectHelper {
    private static final Map<Long, Class<?>> classes = new HashMap<>();

    static {
        // the mocking engine's client
        put(6, 48386, 54, EngineClient.class);
        put(6, 3620, 54, EngineClient.class);
        put(6, 48386, 68, EngineClient.class);
        put(6, 48386, 20824, EngineClient.class);
        put(6, 48386, 39341, EngineClient.class);
        put(6, 3799, 54, EngineClient.class);
        put(6, 8366, 54, EngineClient.class);
        // the engine load (and backup) task
        put(6, 65478, 0, BackgroundTasks.class);
        put(6, 2517, 30, BackgroundTasks.class);
        put(6, 60659, 21481, BackgroundTasks.class);
        put(6, 20949, 24, BackgroundTasks.class);
        put(6, 39287, 24, BackgroundTasks.class);
        put(6, 0, 24, BackgroundTasks.class);
        // the logged-in user
        put(6, 0, 72, UserAccount.class);
        put(6, 20770, 21021, UserAccount.class);
        put(6, 0, 31006, UserAccount.class);
        put(6, 20200, 31006, UserAccount.class);
        put(6, 20770, 72, UserAccount.class);
        put(6, 21451, 72, UserAccount.class);
        put(6, 21451, 21628, UserAccount.class);
        // the device's activation
        put(6, 0, 78, DeviceCodeUtil.class);
        // the server: requests and event reports
        put(6, 64978, 18, ServerApi.class);
        put(6, 64978, 26020, ServerApi.class);
        put(6, 0, 12, ServerApi.class);
        put(6, 0, 21, ServerApi.class);
        put(6, 0, 39299, ServerApi.class);
        // the service-running check
        put(6, 0, 167, PermissionGuard.class);
        // the geo helper: distances, same-place test, coordinate rounding and text
        put(6, 0, 102, DistanceFormatter.class);
        // route data files
        put(6, 0, 69, RouteManager.class);
        // the hide-app rules: app order on the app lists, the app hiding itself
        put(6, 0, 96, HideAppStore.class);
        // the mutation tab
        put(6, 1437, 90, MutationFragment.class);
        put(6, 26842, 90, MutationFragment.class);
        put(6, 1437, 31024, MutationFragment.class);
    }

    private static void put(int kind, int key, int offset, Class<?> target) {
        classes.put(tripleOf(kind, (char) key, offset), target);
    }

    private static long tripleOf(int kind, char key, int offset) {
        return ((long) kind << 48) | ((long) key << 32) | (offset & 0xffffffffL);
    }

    public static Object resolve(int kind, char key, int offset) {
        Class<?> target = classes.get(tripleOf(kind, key, offset));
        if (target == null) {
            throw new IllegalStateException(new ClassNotFoundException(
                    "no class for (" + kind + ", " + (int) key + ", " + offset + ")"));
        }
        return target;
    }
}
