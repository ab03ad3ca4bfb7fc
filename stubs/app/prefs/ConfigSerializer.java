/*
 * Stand-in for the Umeng SDK's writer of its id-tracking cache (the SDK ships as AARs that no
 * registry here serves): the cache as UTF-8 JSON, {"map": {...}, "items": [...]}.
 */
package app.prefs;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfigSerializer {

    byte[] serialize(CacheConfig config) throws Exception {
        JSONObject json = new JSONObject();
        json.put("map", new JSONObject(config.getMap()));
        json.put("items", new JSONArray(config.getItems()));
        return json.toString().getBytes("UTF-8");
    }
}
