package app.prefs;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸转换工具
 */

public class DisplayUtils2 {
    private static StateHolder helper;

    public static StateHolder getHelper() {
        return helper;
    }

    /**
     * dp转px
     */
    public static int dpToPx( Context context,  int dp){
        // Unit 1 is dp, and the cast truncates, so 3 dp at density 2.625 gives 7.875 and returns
        // 7.
        float densityDpi=TypedValue.applyDimension(1, (float)dp, context.getResources().getDisplayMetrics());
        return (int) densityDpi;
    }

    static {
        helper = new StateHolder();
    }

}
