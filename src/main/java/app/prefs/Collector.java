package app.prefs;

import org.jdeferred.Promise;

/**
 * Extends Promise so a collector can be returned wherever a result is expected.
 */
public interface Collector extends Promise{
    Collector withKey(Object key);
    Collector withValue(Object value);
    Collector withItem(Object item);
    Promise build();
}
