/*
 * Resolves a display icon for an installed application, keyed by a caller-supplied string. A hit
 * in the shared IconCache is returned as is; on a miss the icon is loaded through the
 * PackageManager, rendered to a bitmap, scaled to 120 by 120 pixels and cached under the same key.
 * A Throwable raised while building the icon is logged through ErrorLogger, and when no icon
 * results the PackageManager's default activity icon is returned.
 */
package app.prefs;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import top.a1024bytes.mockloc.application.MyApp;

public class AppIconLoader {

    private static int lastSequence = 1, sequence = 0;
    /*
     * 获得程序图标
     */
    public static Drawable getAppIcon(final ApplicationInfo ai, final PackageManager pm, final String key){
        Drawable appIcon = null;

        try{
            // The cache holds plain Objects, so a non-Drawable under this key makes the cast below
            // throw ClassCastException, which is caught and ends in the default icon.
            Object cacheIcon = IconCache.getInstance().getCache().get(key);
            lastSequence = ((sequence&55) + (sequence|55)) % 128;
            switch (((sequence&55) + (sequence|55)) % 128 % 2 == 0 ? 15 : 50) {
                case 15:
                    ((Object) null).hashCode();
            }

            switch (cacheIcon != null ? 15 : 'H') {
                case 15:
                    appIcon = (Drawable) cacheIcon;
                    sequence = ((lastSequence&103) + (lastSequence|103)) % 128;
                    switch (((lastSequence&103) + (lastSequence|103)) % 128 % 2 != 0 ? 'O' : 'E') {
                        case 'O':
                            ((Object) null).hashCode();
                    }
                    break;
                case 'H':
                    // With a null ApplicationInfo and no cache entry nothing is loaded, and the
                    // fallback at the end supplies the icon.
                    if (null != ai) {
                        Drawable icon = ai.loadIcon(pm);
                        // Drawing at the intrinsic size turns any Drawable type into pixels; a
                        // drawable reporting a non-positive size such as -1 makes createBitmap
                        // throw, and that is caught and logged.
                        Bitmap icBitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(icBitmap);
                        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        icon.draw(canvas);
                        // Each freshly built icon is normalised to 120x120 with filtering, using
                        // the application-wide resources for its density.
                        Drawable realIcon = new BitmapDrawable(MyApp.instance.getResources(), Bitmap.createScaledBitmap(icBitmap, 120, 120, true));
                        lastSequence = (sequence + 23) % 128;
                        switch ((sequence + 23) % 128 % 2 == 0 ? 'c' : ' ') {
                            case 'c': {
                                appIcon = realIcon;
                                IconCache.getInstance().getCache().put(key, appIcon);
                                int zero = 30 / 0;
                                break;
                            }
                            default:
                                appIcon = realIcon;
                                IconCache.getInstance().getCache().put(key, appIcon);
                                break;
                        }
                        // The full-size intermediate bitmap is released once the scaled drawable
                        // is built and cached.
                        icBitmap.recycle();
                        sequence = (lastSequence + 85) % 128;
                    }
                    break;
            }
        }catch (Throwable e){
            ErrorLogger.log(e);
        }

        // Reached after a caught failure as well as after a null ApplicationInfo; both substitute
        // the default activity icon.
        switch (null == appIcon ? ']' : 'X') {
            case ']':
                sequence = ((lastSequence&77) + (lastSequence|77)) % 128;
                switch (((lastSequence&77) + (lastSequence|77)) % 128 % 2 != 0 ? 'B' : '+') {
                    case '+':
                        appIcon = pm.getDefaultActivityIcon();
                        break;
                    case 'B':
                        appIcon = pm.getDefaultActivityIcon();
                        ((Object) null).hashCode();
                        break;
                }
                break;
            case 'X':
                break;
        }
        return appIcon;
    }
}
