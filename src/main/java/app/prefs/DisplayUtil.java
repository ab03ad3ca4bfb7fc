package app.prefs;

import android.content.Context;

/**
 * Utility class for handling device display-related operations.
 *
 * @see android.content.res.Resources#getDisplayMetrics()
 * @see android.util.DisplayMetrics
 */
public class DisplayUtil {

  /**
   * Convert a value from dp (density independent pixels) to px (pixels).
   *
   * @param context The Context.
   * @param dpValue The Value in dp.
   * @return The value converted into px.
   */
  public static int dpToPx(Context context, float dpValue) {
    float density = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the cast rounds non-negative results to nearest: 7dp at density 1.5 is
    // 10.5, giving 11px.
    return (int) (dpValue * density + 0.5f);
  }

  /**
   * Convert a value from px (pixels) to dp (density independent
   * pixels).
   *
   * @param context The Context.
   * @param pxValue The Value in px.
   * @return The value converted into dp.
   */
  public static int pxToDp(Context context, float pxValue) {
    float density = context.getResources().getDisplayMetrics().density;
    // Same rounding: 11px at density 1.5 is 7.33, giving 7dp.
    return (int) (pxValue / density + 0.5f);
  }
}
