package app.prefs;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import top.a1024bytes.mockloc.application.MyApp;

/**
 * Shows a toast from any thread.
 */
public class ToastUtils {
    private static final long LONG_TOAST_MILLIS = 3000L;

    public static void show(String text) {
        show(text, 0L);
    }

    /**
     * @param millis how long the text should stay; from 3 s up it is a long toast
     */
    public static void show(final String text, long millis) {
        final int duration = millis >= LONG_TOAST_MILLIS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.instance, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MyApp.instance, text, duration).show());
        }
    }
}
