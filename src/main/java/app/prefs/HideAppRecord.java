package app.prefs;

/**
 * One hide-app rule (table "hideapp", also called AppRule): the app it belongs to, its mode, the
 * target package names, whether it is on, and the caller package that turned it on.
 */
public class HideAppRecord {
    private String packageName;
    private int mode;
    private String targets;
    private boolean enabled;
    private String callerPackage;
    private long updatedAt;
    private long createdAt;

    public HideAppRecord(String packageName, int mode, String targets, boolean enabled, String callerPackage,
            long updatedAt, long createdAt) {
        this.packageName = packageName;
        this.mode = mode;
        this.targets = targets;
        this.enabled = enabled;
        this.callerPackage = callerPackage;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }

    public HideAppRecord() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getTargets() {
        return targets;
    }

    public void setTargets(String targets) {
        this.targets = targets;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getCallerPackage() {
        return callerPackage;
    }

    public void setCallerPackage(String callerPackage) {
        this.callerPackage = callerPackage;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
