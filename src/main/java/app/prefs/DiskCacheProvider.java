package app.prefs;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

/**
 * Provides a {@link DiskCache} with a directory determined by a {@link DiskCacheProvider.FileProvider} and using the
 * given cache size.
 */
public class DiskCacheProvider implements DiskCache.Factory {
    private final int maxEntries;
    private final FileProvider fileProvider;

    /**
     * Interface for getting the file in which the disk cache will be stored.
     */
    public interface FileProvider {
        /**
         * Returns the disk cache directory.
         */
        File getFile();
    }

    /**
     * Provides a {@link DiskCache} located in the given path on the disk with the given size.
     *
     * @param cacheLocation Path to the directory in which cache will be located.
     * @param cacheSize Size passed on to the disk cache.
     */
    public DiskCacheProvider(String cacheLocation, int cacheSize) {
        // The path is resolved on each build call, not when the provider is made.
        this(new FileProvider() {
            @Override
            public File getFile() {
                return new File(cacheLocation);
            }
        }, cacheSize);
    }

    /**
     * Provides a {@link DiskCache} located in the given name in the given root directory with the given size.
     *
     * @param cacheLocation Path to the directory in which cache will be located.
     * @param cacheName Name of the disk cache folder.
     * @param cacheSize Size passed on to the disk cache.
     */
    public DiskCacheProvider(String cacheLocation, String cacheName, int cacheSize) {
        this(new FileProvider() {
            @Override
            public File getFile() {
                // cacheName is taken as a child of cacheLocation.
                return new File(cacheLocation, cacheName);
            }
        }, cacheSize);
    }

    /**
     * Provides a {@link DiskCache} located in the given directory with the given size.
     *
     * @param fileProvider Provides the directory for the disk cache.
     * @param cacheSize Size passed on to the disk cache.
     */
    public DiskCacheProvider(FileProvider fileProvider, int cacheSize) {
        // Stored without a range check and handed to the factory unchanged.
        this.maxEntries = cacheSize;
        this.fileProvider = fileProvider;
    }

    @Override
    public DiskCache build() {
        // build returns null rather than throwing when no usable directory is available.
        File diskCacheDir = fileProvider.getFile();
        if (diskCacheDir == null) {
            return null;
        }
        // mkdirs is false for an existing directory too, so that case still proceeds. A path that
        // exists as a plain file, or cannot be created, yields null.
        if (!diskCacheDir.mkdirs() && (!diskCacheDir.exists() || !diskCacheDir.isDirectory())) {
            return null;
        }

        return DiskLruCacheWrapper.get(diskCacheDir, maxEntries);
    }
}
