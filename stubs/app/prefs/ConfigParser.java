/*
 * Stand-in for the Umeng SDK's reader of its id-tracking cache (the SDK ships as AARs that no
 * registry here serves): reads what ConfigSerializer wrote back into a CacheConfig.
 */
package app.prefs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ConfigParser {

    void parse(CacheConfig config, byte[] data) throws Exception {
        JSONObject json = new JSONObject(new String(data, "UTF-8"));
        Map map = new HashMap();
        JSONObject values = json.getJSONObject("map");
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, values.getString(key));
        }
        List items = new ArrayList();
        JSONArray array = json.getJSONArray("items");
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getString(i));
        }
        config.setMap(map);
        config.setItems(items);
        config.setUpdated(false);
    }
}
