package app.prefs;

import android.util.LruCache;

/**
 * The app icons that AppIconLoader has scaled, by package name, so lists do not load them again.
 */
public class IconCache {
    private static final int MAX_ICONS = 200;
    private static final IconCache INSTANCE = new IconCache();
    private final LruCache<String, Object> cache = new LruCache<>(MAX_ICONS);

    public static IconCache getInstance() {
        return INSTANCE;
    }

    public LruCache<String, Object> getCache() {
        return cache;
    }
}
