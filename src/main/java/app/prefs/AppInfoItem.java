package app.prefs;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the app lists show it.
 */
public class AppInfoItem {
    public String packageName;
    public String label;
    public Drawable icon;
    /**
     * 1 when the app is chosen on a switch list, else 0.
     */
    public int state;
    /**
     * A second line under the label.
     */
    public String summary;
    /**
     * Shows the label in the highlight colour.
     */
    public boolean highlighted;
}
