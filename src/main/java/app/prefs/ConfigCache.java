/*
 * Keeps one process-wide cache of configuration values gathered from a fixed set of collector
 * items and saved to a file in the app's files directory. getInstance registers the collectors,
 * skipping any key stored as invalid. It then calls reloadConfig, which reads the file, lets each
 * item apply it, drops items that end up disabled and rebuilds the merged config. refresh, limited
 * by refreshInterval, rebuilds and saves when an enabled item reports ready, and clearItemFlags
 * empties item lists and saves. InvalidIdStore keeps the excluded keys as one comma-joined
 * preference string, and every assignment to config happens under the instance lock.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigCache {
    public static ConfigCache instance;
    private final String cacheFileName = "umeng_it.cache";
    private CacheConfig config = null;
    private Set<ConfigItem> items = new HashSet<ConfigItem>();
    private InvalidIdStore invalidIds = null;
    private File cacheFile;
    private long lastCheckTime;
    private long refreshInterval;

    ConfigCache(Context context) {
        cacheFile = new File(context.getFilesDir(), cacheFileName);
        // 1000 * 60 * 60 * 24 = 86,400,000 ms, which still fits in int arithmetic before widening
        // to long.
        refreshInterval = 1000 * 60 * 60 * 24; //24hour
        invalidIds = new InvalidIdStore(context);
        invalidIds.load();
    }

    /**
     * The lock makes sure only one instance is built; later calls return it and ignore their
     * context argument.
     */
    public synchronized static ConfigCache getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigCache(context);
            instance.addItem(new AppInfoCollector(context));
            instance.addItem(new DeviceInfoCollector(context));
            instance.addItem(new NetworkInfoCollector(context));
            instance.addItem(new SimInfoCollector(context));
            instance.addItem(new LocationInfoCollector(context));
            instance.addItem(new SensorInfoCollector(context));
            instance.addItem(new BuildInfoCollector());
            instance.addItem(new PackageInfoCollector(context));
            UmengIdCollector umengItem = new UmengIdCollector(context);
            // This collector is registered only when it already has a non-empty id.
            if (!TextUtils.isEmpty(umengItem.getId())) {
                instance.addItem(umengItem);
            }
            ConditionalCollector conditionalItem = new ConditionalCollector(context);
            if (conditionalItem.isAvailable()) {
                instance.addItem(conditionalItem);
                instance.addItem(new ExtraCollector(context));
                // release is called after the item is added, and the item stays in the set.
                conditionalItem.release();
            }
            // Runs after all registrations so that every kept item has the persisted config
            // applied to it.
            instance.reloadConfig();
        }
        return instance;
    }

    /**
     * Returns false when the key is marked invalid, or when an equal item is already in the
     * HashSet.
     */
    public boolean addItem(ConfigItem item) {
        if (invalidIds.isValid(item.getKey())) {
            return items.add(item);
        }
        return false;
    }

    public void setRefreshInterval(long interval) {
        refreshInterval = interval;
    }

    /**
     * lastCheckTime starts at 0, so the first call passes once the clock is past the interval. For
     * example, with a 86,400,000 ms interval and lastCheckTime 1,000, the work runs at 86,401,000
     * or later.
     */
    public void refresh() {
        long currTime = System.currentTimeMillis();
        if (currTime - lastCheckTime >= refreshInterval) {
            boolean needSave = false;
            for (ConfigItem item : items) {
                if (item.isEnabled() && item.isReady()) {
                    needSave = true;
                    if (!item.isEnabled()) {
                        invalidIds.markInvalid(item.getKey());
                    }
                }
            }
            // Rebuilds before saving so the file reflects the current items, and saves the invalid
            // ids alongside it.
            if (needSave) {
                rebuildConfig();
                invalidIds.save();
                saveConfig();
            }
            // Updated even when nothing was saved, so ready checks wait a full interval again.
            lastCheckTime = currTime;
        }
    }

    public CacheConfig getConfig() {
        return config;
    }

    /**
     * Merges key/value pairs and item lists from enabled items, skipping null values. When keys
     * repeat, the last one visited in HashSet order wins. The new object is built outside the lock
     * and only the swap is locked.
     */
    private void rebuildConfig() {
        CacheConfig newConfig = new CacheConfig();
        Map newMap = new HashMap();
        List newItems = new ArrayList();

        for (ConfigItem item : items) {
            if (item.isEnabled()) {
                if (item.getValue() != null) {
                    newMap.put(item.getKey(), item.getValue());
                }
                if (item.getItems() != null && !item.getItems().isEmpty()) {
                    newItems.addAll(item.getItems());
                }
            }
        }
        newConfig.setItems(newItems);
        newConfig.setMap(newMap);
        synchronized (this) {
            config = newConfig;
        }
    }

    public String getIdentifier() {
        return null;
    }

    /**
     * Requires config to be non-null whenever some enabled item still has a non-empty list,
     * because setUpdated is called on it.
     */
    public void clearItemFlags() {
        boolean needSave = false;
        for (ConfigItem item : items) {
            if (item.isEnabled() && item.getItems() != null && !item.getItems().isEmpty()) {
                needSave = true;
                item.setItems(null);
            }
        }
        if (needSave) {
            config.setUpdated(false);
            saveConfig();
        }
    }

    /**
     * A missing or unreadable file returns early and leaves config and items as they were.
     */
    public void reloadConfig() {
        CacheConfig newConfig = readConfigFile();
        if (newConfig == null) {
            return;
        }
        List<ConfigItem> itemsToRemove = new ArrayList<ConfigItem>(items.size());
        synchronized (this) {
            config = newConfig;
            for (ConfigItem item : items) {
                item.apply(config);
                if (!item.isEnabled()) {
                    itemsToRemove.add(item);
                }
            }
            // Removals are collected first and applied after the loop, because removing from a
            // HashSet while iterating it throws ConcurrentModificationException.
            for (ConfigItem itemToRemove : itemsToRemove) {
                items.remove(itemToRemove);
            }
        }
        rebuildConfig();
    }

    public void saveConfig() {
        if (config != null) {
            writeConfigFile(config);
        }
    }

    /**
     * Any read or parse exception is printed and turns into null, and the stream is closed in
     * every case.
     */
    private CacheConfig readConfigFile() {
        if (!cacheFile.exists()) {
            return null;
        }
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(cacheFile);
            byte data[] = IoUtils.readBytes(fin);
            CacheConfig newConfig = new CacheConfig();
            new ConfigParser().parse(newConfig, data);
            return newConfig;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fin);
        }
        return null;
    }

    private void writeConfigFile(CacheConfig cfg) {
        if (cfg != null) {
            try {
                byte[] data;
                // Serializing under the same lock keeps it from overlapping reloadConfig and
                // rebuildConfig.
                synchronized (this) {
                    data = new ConfigSerializer().serialize(cfg);
                }
                // A null result leaves the existing file untouched.
                if (data == null) {
                    return;
                }
                IoUtils.writeBytes(cacheFile, data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static class InvalidIdStore {
        private Context context;
        private Set<String> ids = new HashSet<String>();

        public InvalidIdStore(Context cxt) {
            context = cxt;
        }

        public boolean isValid(String key) {
            return !ids.contains(key);
        }

        public void markInvalid(String key) {
            ids.add(key);
        }

        public void markValid(String key) {
            ids.remove(key);
        }

        /**
         * An empty set writes nothing, so a previously stored value stays. For example, ids {a, b}
         * are stored as "a,b" in HashSet order, after the trailing comma is deleted.
         */
        public void save() {
            if (ids.isEmpty()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (String key : ids) {
                sb.append(key).append(',');
            }
            sb.deleteCharAt(sb.length() - 1);
            PrefsUtils.getPrefs(context).edit()
                    .putString("invld_id", sb.toString()).commit();
        }

        /**
         * Empty segments are skipped, so "a,,b" loads as {a, b}.
         */
        public void load() {
            String value = PrefsUtils.getPrefs(context)
                    .getString("invld_id", null);
            if (TextUtils.isEmpty(value)) {
                return;
            }
            String[] keys = value.split(",");
            if (keys == null) {
                return;
            }
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    ids.add(key);
                }
            }
        }
    }
}
