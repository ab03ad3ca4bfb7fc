package top.a1024bytes.mockloc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kernel.MockKernel;
import server.AppServer;
import util.DeviceInfoHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: boots the manifest's Application and its launcher activity as a phone
 * would (with the stand-in server of stubs/ running), prints the texts on screen and writes a PNG of it to target/screens/. The system
 * property "taps" (comma separated) then taps views one by one, each named by its id or by its
 * text ("text*": its start; a list row by a text in it), following each screen that a tap opens, going back with the
 * result when a screen finishes, and running each service that the app starts. "hold:ID" keeps a
 * view pressed for two seconds, "wait" lets replies arrive. The system property "apps" (comma
 * separated packages) installs those apps on the phone first, and the engine's point for each is
 * printed. Not a test: it runs only when named (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private int shot;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The screens opened for a result, with the intent that opened them. */
    private final Map<Activity, Intent> forResult = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int servicesStarted;
    private String toast;
    private String[] apps = {};

    @Test
    public void start() throws Exception {
        // The stand-in server listens where the manifest's SERVER_URL points.
        AppServer.start(Uri.parse(DeviceInfoHelper.getManifestMetaData("SERVER_URL", "")).getPort());
        try {
            run();
        } finally {
            AppServer.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apps = System.getProperty("apps", "").isEmpty() ? apps : System.getProperty("apps").split(",");
        for (String pkg : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.dataDir = "/data/data/" + pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launcher);
        String taps = System.getProperty("taps", "");
        for (String name : taps.split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            System.out.println("== tap " + name);
            if (name.equals("wait")) {
                for (int i = 0; i < 40; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                }
            } else if (name.startsWith("hold:")) {
                View target = find(activity, name.substring(5));
                long now = SystemClock.uptimeMillis();
                target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
                Thread.sleep(2000);
                target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
            } else {
                tap(find(activity, name));
            }
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null) {
                activity = open(next);
                if (request != null) {
                    forResult.put(activity, request.intent);
                }
            } else if (activity.isFinishing() && screens.size() > 1) {
                // Back to the screen below, with the result of the one that finished.
                screens.remove(screens.size() - 1).pause().stop().destroy();
                Activity done = activity;
                activity = screens.get(screens.size() - 1).get();
                System.out.println("== " + done.getClass().getSimpleName() + " finished");
                if (forResult.containsKey(done)) {
                    shadowOf(activity).receiveResult(forResult.remove(done), shadowOf(done).getResultCode(),
                            shadowOf(done).getResultIntent());
                }
                screens.get(screens.size() - 1).resume();
                show(activity);
            } else {
                show(activity);
            }
        }
    }

    /** A clickable view, or the first above it with a click listener, is clicked; a list row as its list's item. */
    private static void tap(View view) {
        if (view.isClickable()) {
            view.performClick();
            return;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    /** Runs the services that the app started since, as the system would, and ends those that stopped. */
    private void runServices(Application app) {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        for (; servicesStarted < started.size(); servicesStarted++) {
            Intent intent = started.get(servicesStarted);
            String type = intent.getComponent().getClassName();
            System.out.println("== service " + type);
            ServiceController<? extends Service> service = services.get(type);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(type).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(type, service);
            }
            service.withIntent(intent).startCommand(0, servicesStarted + 1);
        }
        for (Map.Entry<String, ServiceController<? extends Service>> service : new ArrayList<>(services.entrySet())) {
            if (shadowOf(service.getValue().get()).isStoppedBySelf()) {
                service.getValue().destroy();
                services.remove(service.getKey());
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause();
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        Activity activity = screen.get();
        screens.add(screen);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null) {
            System.out.println("== " + type.getSimpleName() + " finished and opened the next screen");
            screens.remove(screen);
            return open(next);
        }
        show(activity);
        return activity;
    }

    /** The view with that id name or text: in the open dialog, then on the screen, then in overlays. */
    private View find(Activity activity, String name) {
        int id;
        try {
            id = R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            id = View.NO_ID;
        }
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        roots.addAll(overlays(activity));
        for (View root : roots) {
            View view = find(root, id, name);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on " + activity.getClass().getSimpleName());
    }

    private static View find(View view, int id, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (id != View.NO_ID && view.getId() == id
                || view instanceof TextView && (name.equals(((TextView) view).getText().toString())
                || name.endsWith("*") && ((TextView) view).getText().toString().startsWith(name.substring(0, name.length() - 1)))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Windows that the app added over the screens (the joystick). */
    private static List<View> overlays(Activity activity) {
        List<View> views = new ArrayList<>();
        Context app = activity.getApplicationContext();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (!(view.getContext() instanceof Activity) && view.getRootView() == view && !view.getClass().getName().contains("DecorView")) {
                views.add(view);
            }
        }
        return views;
    }

    private void show(Activity activity) throws Exception {
        // Lets the AsyncTasks that the screen started (a list scan, say) finish and show.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            done.await(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
        runServices(RuntimeEnvironment.getApplication());
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen " + activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            texts.add("-- dialog:");
            collect(dialogView, texts);
        }
        for (View overlay : overlays(activity)) {
            texts.add("-- overlay " + overlay.getClass().getSimpleName() + ":");
            collect(overlay, texts);
        }
        if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
            toast = ShadowToast.getTextOfLatestToast();
            texts.add("-- toast: " + toast);
        }
        for (String pkg : apps) {
            MockKernel.Target target = MockKernel.connect() == null ? null : MockKernel.connect().target(pkg);
            if (target != null && target.located) {
                texts.add(String.format(Locale.US, "-- engine: %s at %.6f, %.6f", pkg, target.latitude, target.longitude));
            }
        }
        for (String text : texts) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialogView != null) {
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
