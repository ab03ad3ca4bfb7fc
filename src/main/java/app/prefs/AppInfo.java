package app.prefs;

/**
 * One row of AppListAdapter: an app with the id the selection uses, and whether it is checked.
 */
public class AppInfo {
    public long id;
    public String name;
    public String version;
    public String packageName;
    public boolean checked;
}
