/*
 * Stand-in for the location-mocking engine, the root-installed "kernel" that the app drives over
 * Binder on a phone. It lives in the app's process: load() stands for installing and starting
 * it, and it keeps, per target package, the location and route that the app set and whether the
 * route runs. Its status calls answer ok (error code 0) and the version that it was loaded at.
 * It tells the app's RouteMockListener, as the engine does over Binder, when a route starts or
 * stops.
 */
package kernel;

import android.os.RemoteException;

import app.prefs.RouteInfo;
import app.prefs.RouteMockListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MockKernel {
    private static MockKernel running;

    private final int version;
    private final Map<String, Target> targets = new LinkedHashMap<>();
    private RouteMockListener routeListener;

    /**
     * What the engine holds for one target package.
     */
    public static class Target {
        public double latitude;
        public double longitude;
        public boolean located;
        public String routePath;
        public boolean routeRunning;
    }

    private MockKernel(int version) {
        this.version = version;
    }

    /**
     * @return the running engine, or null while none is loaded
     */
    public static synchronized MockKernel connect() {
        return running;
    }

    /**
     * Installs and starts the engine at the given version; a loaded engine stays as it is.
     */
    public static synchronized MockKernel load(int version) {
        if (running == null) {
            running = new MockKernel(version);
        }
        return running;
    }

    /**
     * Stops the engine, as a reboot would.
     */
    public static synchronized void unload() {
        running = null;
    }

    public int getVersion() {
        return version;
    }

    public int getErrorCode() {
        return 0;
    }

    public synchronized Target target(String pkg) {
        Target target = targets.get(pkg);
        if (target == null) {
            target = new Target();
            targets.put(pkg, target);
        }
        return target;
    }

    public synchronized void setLocation(String pkg, double latitude, double longitude) {
        Target target = target(pkg);
        target.latitude = latitude;
        target.longitude = longitude;
        target.located = true;
    }

    public synchronized void startRoute(String pkg, String routePath) {
        Target target = target(pkg);
        target.routePath = routePath;
        target.routeRunning = true;
        report(true, pkg, routePath);
    }

    /**
     * @return true when the package's route was running
     */
    public synchronized boolean stopRoute(String pkg) {
        Target target = targets.get(pkg);
        if (target == null || !target.routeRunning) {
            return false;
        }
        target.routeRunning = false;
        report(false, pkg, target.routePath);
        return true;
    }

    /**
     * The listener told of each route start and stop; null for none.
     */
    public synchronized void setRouteListener(RouteMockListener listener) {
        routeListener = listener;
    }

    private void report(boolean started, String pkg, String routePath) {
        try {
            if (routeListener != null && started) {
                routeListener.onMockStart(new RouteInfo(pkg, routePath));
            } else if (routeListener != null) {
                routeListener.onMockStop(new RouteInfo(pkg, routePath));
            }
        } catch (RemoteException e) {
            // The listener's process is gone.
            routeListener = null;
        }
    }

    public synchronized List<String> getRunningRoutes() {
        List<String> pkgs = new ArrayList<>();
        for (Map.Entry<String, Target> entry : targets.entrySet()) {
            if (entry.getValue().routeRunning) {
                pkgs.add(entry.getKey());
            }
        }
        return pkgs;
    }
}
