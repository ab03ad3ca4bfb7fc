/*
 * Stand-in for one item of the Umeng SDK's id tracking (the SDK ships as AARs that no registry
 * here serves): a named value about the app or the device, read again on each check. A value that
 * changed is kept in the item's list until the list is cleared; nothing is sent.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

abstract class ConfigItem {
    private final String key;
    private boolean enabled = true;
    private String value;
    private List<String> items;

    ConfigItem(String key) {
        this.key = key;
    }

    /** Reads the value now; null when there is none. */
    protected abstract String read();

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads the value again and answers whether the item has an answer: a value, or that the app
     * may not read it, which turns the item off. A value that differs from the last one puts the
     * last one in the items.
     */
    public boolean isReady() {
        String now;
        try {
            now = read();
        } catch (SecurityException e) {
            enabled = false;
            return true;
        }
        if (now == null) {
            return false;
        }
        if (value != null && !now.equals(value)) {
            if (items == null) {
                items = new ArrayList<String>();
            }
            items.add(value);
        }
        value = now;
        return true;
    }

    public String getValue() {
        return value;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    /** Takes this item's value from a stored config; a config without one leaves it as it is. */
    public void apply(CacheConfig config) {
        Object stored = config.getMap().get(key);
        if (stored != null) {
            value = stored.toString();
        }
    }
}
