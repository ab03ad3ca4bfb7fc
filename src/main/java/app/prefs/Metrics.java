/*
 * Mutable settings holder; only radius starts non-zero, at 8.
 */
package app.prefs;

public class Metrics {
    public boolean enabled;
    public float radius = 8.0f;
    public double offset;
    public double ratio;
    public float scale;
}
