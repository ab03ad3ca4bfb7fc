/*
 * Holds a single shared integer constant for the package.
 */
package app.prefs;

public class Constants {

    public static final int CODE = 178;
}
