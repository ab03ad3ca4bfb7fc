/*
 * Mutable value holder for one tile: a target point, label, summary, icon, hint and count, each
 * read and replaced through unchecked getters and setters.
 */
package app.prefs;

import android.graphics.drawable.Drawable;

public class Tile {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_ACTIVE = 2;
    /**
     * Object fields stay null until set; getters return the stored references themselves, so
     * callers share and can mutate them.
     */
    private GeoPoint target;
    private String label;
    private String summary;
    private Drawable icon;
    private String hint;
    /**
     * Starts at 0; setCount accepts any int, including negatives.
     */
    private int count;

    public GeoPoint getTarget() {
        return this.target;
    }

    public void setTarget(GeoPoint target) {
        this.target = target;
    }

    public String getLabel() {
        return this.label;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getHint() {
        return this.hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
