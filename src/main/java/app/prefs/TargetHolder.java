package app.prefs;

import android.content.Intent;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.joystick.JoyStickService;

/**
 * The app whose location was last set from the home map, and the point set for it. setTarget
 * hands the point to the mocking engine for that app's package and starts the joystick there.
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
            // The joystick overlay moves the app's point on from here.
            MyApp.instance.startService(new Intent(MyApp.instance, JoyStickService.class)
                    .putExtra("pkgName", target.packageName).putExtra("lat", target.center.latitude)
                    .putExtra("lon", target.center.longitude));
        } else {
            ToastUtils.show(MyApp.getResString(R.string.target_failed));
        }
    }
}
