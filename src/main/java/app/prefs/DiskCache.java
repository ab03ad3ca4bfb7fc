package app.prefs;

import java.io.File;

/**
 * An interface for disk cache implementations.
 */
public interface DiskCache {

    interface DiskCacheFactory {
        /**
         * 250 * 1024 * 1024 = 262,144,000 bytes, which still fits in an int.
         */
        int DEFAULT_DISK_CACHE_SIZE = 250 * 1024 * 1024;
        String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";
        DiskCache build();
    }


    interface EvictionFilter {
        boolean accept(File value);
    }

    File get(CacheKey key);

    void clear();

    void delete(CacheKey key);

    void put(CacheKey key, final EvictionFilter evictionFilter);
}
