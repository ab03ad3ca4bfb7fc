/*
 * Contract for a file cache keyed by Glide Keys, with a nested factory that builds one and a
 * File-accepting filter passed to put.
 */
package app.prefs;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * An interface for disk cache implementations.
 */
public interface DiskCache {

    interface DiskCacheFactory {
        /**
         * 250 × 1024 × 1024 = 262,144,000 bytes.
         */
        int DEFAULT_DISK_CACHE_SIZE = 250 * 1024 * 1024;
        String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";
        DiskCache build();
    }


    interface EvictionFilter {
        boolean accept(File value);
    }

    File get(Key key);

    void clear();

    void delete(Key key);

    void put(Key key, final EvictionFilter evictionFilter);
}
