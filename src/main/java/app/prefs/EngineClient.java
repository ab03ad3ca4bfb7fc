package app.prefs;

import java.util.ArrayList;
import java.util.List;

import kernel.MockKernel;

/**
 * The app's side of the mocking engine: its status, and the per-app calls. The app reaches it
 * through ReflectHelper and calls its methods by the names below.
 */
public class EngineClient {
    /**
     * The error code while no engine is loaded: PermissionGuard shows it as an internal error.
     */
    public static final int ERROR_NOT_LOADED = 2000;
    private static final EngineClient INSTANCE = new EngineClient();

    /**
     * @return the client
     */
    public static EngineClient \u02cf() {
        return INSTANCE;
    }

    /**
     * @return true when the engine runs and reports no error
     */
    public boolean \u02cb() {
        MockKernel kernel = MockKernel.connect();
        return kernel != null && kernel.getErrorCode() == 0;
    }

    /**
     * @return the engine's error code, 0 when all is well
     */
    public int \u0971() {
        MockKernel kernel = MockKernel.connect();
        return kernel == null ? ERROR_NOT_LOADED : kernel.getErrorCode();
    }

    /**
     * @return the running engine's version, 0 when none runs
     */
    public int \u02cb\u0971() {
        MockKernel kernel = MockKernel.connect();
        return kernel == null ? 0 : kernel.getVersion();
    }

    /**
     * Hands the engine this app's start-up state once per process.
     *
     * @return true when the engine took it
     */
    public boolean \u02ca() {
        if (!\u02cb()) {
            return false;
        }
        BackgroundTasks.setAttached();
        return true;
    }

    /**
     * @return the packages whose route runs now
     */
    public List<String> \u0971\u141d() {
        MockKernel kernel = MockKernel.connect();
        return kernel == null ? new ArrayList<String>() : kernel.getRunningRoutes();
    }

    /**
     * Stops the package's route.
     *
     * @return true when a route was running
     */
    public boolean \u02bc(String pkg) {
        MockKernel kernel = MockKernel.connect();
        return kernel != null && kernel.stopRoute(pkg);
    }

    /**
     * Makes the engine give the app of package pkg this location.
     *
     * @return false when no engine runs
     */
    public boolean setLocation(String pkg, double latitude, double longitude) {
        MockKernel kernel = MockKernel.connect();
        if (kernel == null) {
            return false;
        }
        kernel.setLocation(pkg, latitude, longitude);
        return true;
    }

    /**
     * Starts the package's route from the route data file at path.
     *
     * @return false when no engine runs
     */
    public boolean startRoute(String pkg, String path) {
        MockKernel kernel = MockKernel.connect();
        if (kernel == null) {
            return false;
        }
        kernel.startRoute(pkg, path);
        return true;
    }

    /**
     * Has the engine tell listener (null for none) when a route starts or stops.
     */
    public void setRouteListener(RouteMockListener listener) {
        MockKernel kernel = MockKernel.connect();
        if (kernel != null) {
            kernel.setRouteListener(listener);
        }
    }
}
