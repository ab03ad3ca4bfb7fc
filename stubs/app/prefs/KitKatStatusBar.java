/*
 * Stand-in for the StatusBarCompat library's KitKat helper (the library is not served by any
 * registry): Android 4.4 only has a translucent status bar, so the colour goes on the content
 * view's background under it.
 */
package app.prefs;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

class KitKatStatusBar {

    static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View content = activity.findViewById(android.R.id.content);
        content.setBackgroundColor(color);
    }

    static void setStatusBarLight(Activity activity) {
        // Android 4.4 has no dark status bar icons.
    }

    static void setupCollapsingToolbar(Activity activity, AppBarLayout appBarLayout,
                                       CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int color) {
        setStatusBarColor(activity, color);
    }
}
