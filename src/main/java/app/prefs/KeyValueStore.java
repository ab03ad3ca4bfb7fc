/*
 * Declares operations for storing, reading and deleting string values by string key.
 */
package app.prefs;

import java.util.Map;

public interface KeyValueStore {
    void put(String key, String value);

    void putAll(Map map);

    String get(String key);

    Map getAll();

    void remove(String key);

    void clear();
}
