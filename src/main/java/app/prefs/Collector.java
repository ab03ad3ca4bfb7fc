package app.prefs;

/**
 * Extends ResultItem so a collector can be returned wherever a result is expected.
 */
public interface Collector extends ResultItem{
    Collector withKey(Object key);
    Collector withValue(Object value);
    Collector withItem(Object item);
    ResultItem build();
}
