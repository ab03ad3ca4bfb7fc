package app.prefs;

/**
 * The helper DisplayUtils2 makes once and hands out through getHelper. Nothing calls a member of
 * it, so it has none.
 */
public class StateHolder {
}
