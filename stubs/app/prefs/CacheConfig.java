/*
 * Stand-in for the Umeng SDK's id-tracking cache contents (the SDK ships as AARs that no registry
 * here serves): the tracked values by key, the changed values not yet cleared, and whether it
 * changed since it was last written.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CacheConfig {
    private List items = new ArrayList();
    private Map map = new HashMap();
    private boolean updated;

    List getItems() {
        return items;
    }

    void setItems(List items) {
        this.items = items;
        this.updated = true;
    }

    Map getMap() {
        return map;
    }

    void setMap(Map map) {
        this.map = map;
        this.updated = true;
    }

    boolean isUpdated() {
        return updated;
    }

    void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
