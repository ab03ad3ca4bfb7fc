package app.prefs;

import android.graphics.drawable.Drawable;

/**
 * One row of ImageListAdapter: the icon's background and the title.
 */
public class IconItem {
    public Drawable background;
    public String label;
}
