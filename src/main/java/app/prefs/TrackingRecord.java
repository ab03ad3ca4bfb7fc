/*
 * A mutable holder with getters and setters for a label, code, duration in milliseconds, summary,
 * enabled flag and count, with no validation on any setter.
 */
package app.prefs;

public class TrackingRecord {
    private String label;

    private String code;

    private long durationMs;

    private String summary;

    /**
     * The field is public, so callers can set it directly without setEnabled, and both paths
     * change the same value.
     */
    public boolean enabled;

    /**
     * Unlike durationMs, which defaults to 0, this boxed Long starts as null, and unboxing it
     * without a check throws NullPointerException.
     */
    private Long count;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
