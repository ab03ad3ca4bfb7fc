/*
 * Chooses a status bar implementation by Android API level. On Lollipop and later it delegates to
 * LollipopStatusBar, and on KitKat to KitKatStatusBar. Below KitKat every call does nothing.
 * setStatusBarColorAlpha first darkens the color with blendAlpha and then takes the same path.
 */
package app.prefs;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;

public class StatusBarHelper {

    // Darkens each channel of the color by alpha/255 and returns it fully opaque
    static int blendAlpha(int color, int alpha) {
        // f is the fraction of each channel kept. For example, alpha 51 gives f = 0.8, so a red
        // channel of 200 becomes (int)(160 + 0.5) = 160. Alpha 0 leaves the color unchanged, and
        // alpha 255 gives black.
        float f = 1 - (alpha / 255f);
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating.
        int red = (int) (((color >> 16) & 0xFF) * f + 0.5);
        int green = (int) (((color >> 8) & 0xFF) * f + 0.5);
        int blue = (int) (((color) & 0xFF) * f + 0.5);
        return 0xFF << 24 | red << 16 | green << 8 | blue;
    }

    public static void setStatusBarColorAlpha(@NonNull Activity activity, @ColorInt int color, int alpha) {
        setStatusBarColor(activity, blendAlpha(color, alpha));
    }

    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LollipopStatusBar.setStatusBarColor(activity, color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KitKatStatusBar.setStatusBarColor(activity, color);
        }
    }

    public static void setStatusBarLight(@NonNull Activity activity) {
        setStatusBarLightMode(activity, false);
    }

    /**
     * On KitKat the darkIcons flag is not forwarded, because KitKatStatusBar.setStatusBarLight
     * takes only the activity.
     */
    public static void setStatusBarLightMode(@NonNull Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LollipopStatusBar.setStatusBarLightMode(activity, darkIcons);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KitKatStatusBar.setStatusBarLight(activity);
        }
    }

    public static void setupCollapsingToolbar(@NonNull Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LollipopStatusBar.setupCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KitKatStatusBar.setupCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, color);
        }
    }

}
