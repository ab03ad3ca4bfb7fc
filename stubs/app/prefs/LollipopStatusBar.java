/*
 * Stand-in for the StatusBarCompat library's Lollipop helper (the library is not served by any
 * registry): it colours the status bar through the window, as Android 5 and later allow.
 */
package app.prefs;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class LollipopStatusBar {

    static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    static void setStatusBarLightMode(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    static void setupCollapsingToolbar(Activity activity, AppBarLayout appBarLayout,
                                       CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int color) {
        setStatusBarColor(activity, color);
        collapsingToolbarLayout.setStatusBarScrimColor(color);
    }
}
