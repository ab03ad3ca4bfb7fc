/*
 * Plain holder for a key, its type and its string value.
 */
package app.prefs;

public class AppInfo3 {
	public String value;
	public String type;
	public String key;
}
