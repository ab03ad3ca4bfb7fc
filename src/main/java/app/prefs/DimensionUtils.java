package app.prefs;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸转换工具
 */

public class DimensionUtils {
    private static StateHolder helper;

    public static StateHolder getHelper() {
        return helper;
    }

    /**
     * dp转px
     */
    public static int dpToPx( Context context,  int dp){
        // The cast truncates, so 3 dp at density 2.625 gives 7.875 and returns 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static {
        helper = new StateHolder();
    }

}
