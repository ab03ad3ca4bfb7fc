package app.prefs;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;

/**
 * The app whose location was last set from the home map, and the point set for it. setTarget
 * hands the point to the mocking engine for that app's package.
 */
public class TargetHolder {
    private static final TargetHolder INSTANCE = new TargetHolder();
    private Target target;

    /**
     * An app (its package) and the location it is to see.
     */
    public static class Target {
        public final String packageName;
        public GeoPoint center;

        public Target(String packageName, GeoPoint center) {
            this.packageName = packageName;
            this.center = center;
        }
    }

    public static TargetHolder getInstance() {
        return INSTANCE;
    }

    /**
     * @return the last target the engine took, or null
     */
    public Target getTarget() {
        return target;
    }

    /**
     * Makes the engine give the target's app the target's point; kept only when the engine took
     * it.
     */
    public void setTarget(Target target) {
        if (EngineClient.\u02cf().setLocation(target.packageName, target.center.latitude, target.center.longitude)) {
            this.target = target;
            ToastUtils.show(MyApp.getResString(R.string.target_set));
        } else {
            ToastUtils.show(MyApp.getResString(R.string.target_failed));
        }
    }
}
