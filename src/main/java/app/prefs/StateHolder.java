package app.prefs;

/**
 * The helper DimensionUtils makes once and hands out through getHelper. Nothing calls a member of
 * it, so it has none.
 */
public class StateHolder {
}
