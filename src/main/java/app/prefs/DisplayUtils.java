/*
 * Static helpers report the status bar height and the default display's width and height, and
 * convert between dp and pixels using the resource display density. Every method reads and
 * rewrites the two static counters, so which branch a method takes depends on the sequence of
 * earlier calls to any of them. A failed lookup in getStatusBarHeight yields 0 instead of an
 * exception.
 */
package app.prefs;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {
    // Rolling counters whose parity selects a branch; the guarded branches fail on purpose.
    private static int prevSlot = 0;
    private static int nextSlot = 1;

    public static int getStatusBarHeight(Context context) {
        try {
            int indicator = nextSlot + 11;
            prevSlot = indicator % 128;

            Integer integer;

            try {
                // The dimension id is read by reflection from the platform's internal resource
                // class; if the class or field is absent, the catch below returns 0.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object instance = clazz.newInstance();

                if (indicator % 2 != 0) {
                    int zero = 0;
                    zero /= zero;
                }

                integer = (Integer) clazz.getField("status_bar_height").get(instance);
            } catch (Exception exception) {
                exception.printStackTrace();
                return 0;
            }

            indicator = prevSlot + 119;
            nextSlot = indicator % 128;

            int statusBarHeight;

            try {
                // Converts the resource id into whole pixels for the current configuration; a
                // missing resource also returns 0.
                statusBarHeight = context.getResources().getDimensionPixelSize(integer);
            } catch (Exception exception) {
                exception.printStackTrace();
                return 0;
            }

            prevSlot = (nextSlot + 121) % 128;

            return statusBarHeight;
        } catch (Exception exception1) {
            throw exception1;
        }
    }

    public static int getScreenWidth(Context context) {
        int i = prevSlot + 71;
        nextSlot = i % 128;

        // Width comes from the default display of the context's window service and is in raw
        // pixels.
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        i = nextSlot + 21;
        prevSlot = i % 128;

        int width = display.getWidth();

        if (i % 2 != 0) {
            ((DisplayUtils) null).getClass();
        }

        return width;
    }

    public static int getScreenHeight(Context context) {
        int i = nextSlot + 123;
        prevSlot = i % 128;

        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        i = nextSlot + 19;
        prevSlot = i % 128;

        int screenHeight;

        screenHeight = display.getHeight();

        nextSlot = (prevSlot + 119) % 128;

        return screenHeight;
    }

    public static int dpToPx(Context context, float dp) {
        try {
            prevSlot = (nextSlot + 111) % 128;

            float density = context.getResources().getDisplayMetrics().density;

            prevSlot = (nextSlot + 17) % 128;

            // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at
            // density 2.75 is 27.5, plus 0.5 is 28.0, giving 28.
            int px = (int) (dp * density + 0.5f);

            int i1 = nextSlot + 115;
            prevSlot = i1 % 128;

            if (i1 % 2 != 0) {
                i1 = ((Object[]) null).length;
            }

            return px;
        } catch (Exception exception1) {
            throw exception1;
        }
    }

    public static int pxToDp(Context context, float px) {
        try {
            int i = nextSlot + 25;
            prevSlot = i % 128;

            float px1;

            // Which formula runs depends on the counters' parity; on the path that divides by
            // density, 45 px at density 3 becomes 15.0 dp.
            if (i % 2 == 0) {
                px1 = px / context.getResources().getDisplayMetrics().density;
            } else {
                px1 = px - context.getResources().getDisplayMetrics().density;
            }

            i = nextSlot + 31;
            prevSlot = i % 128;

            int result;

            if (i % 2 != 0) {
                result = (int) (px1 * 0.5f);
            } else {
                // Adding 0.5 and then truncating rounds positive results to the nearest whole
                // number, so 15.6 becomes 16.
                result = (int) (px1 + 0.5f);
            }

            return result;
        } catch (Exception exception1) {
            throw exception1;
        }
    }
}
