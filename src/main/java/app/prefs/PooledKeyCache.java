/*
 * Size-bounded LRU cache keyed by an object together with a width and height, where the composite
 * keys are pooled and reused. get borrows a pooled key for the lookup and returns it to the pool
 * at once. put hands its key to the cache, which returns the key to the pool when the entry is
 * evicted. The key pool is static, so every cache instance shares it.
 */
package app.prefs;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public class PooledKeyCache {
    private static final int DEFAULT_SIZE = 250;

    private final LruCache cache;

    public PooledKeyCache() {
        this(DEFAULT_SIZE);
    }

    public PooledKeyCache(int size) {
        cache = new LruCache(size) {
            @Override
            protected void onItemEvicted(Object key, Object value) {
                // Casts the key so that eviction can put it back into the pool.
                onItemEvicted((CacheKey)key, value);
            }

            protected void onItemEvicted(CacheKey key, Object value) {
                key.recycle();
            }
        };
    }

    public Object get(Object key, int width, int height) {
        CacheKey cacheKey = CacheKey.obtain(key, width, height);
        Object result = cache.get(cacheKey);
        // get does not store the lookup key, so it goes straight back to the pool.
        cacheKey.recycle();
        return result;
    }

    public void put(Object key, int width, int height, Object result) {
        CacheKey cacheKey = CacheKey.obtain(key, width, height);
        // The key is not recycled here, because the cache holds it until eviction.
        cache.put(cacheKey, result);
    }

    static final class CacheKey {
        private static final Queue POOL = Util.createQueue(0);

        private int width;
        private int height;
        private Object key;

        static CacheKey obtain(Object key, int width, int height) {
            CacheKey result = (CacheKey) POOL.poll();
            if (result == null) {
                result = new CacheKey();
            }
            result.init(key, width, height);
            return result;
        }

        private CacheKey() {
            // Private ctor.
        }

        private void init(Object key, int width, int height) {
            this.key = key;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            POOL.offer(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey other = (CacheKey) o;
                // equals and hashCode both call methods on key, so key must be non-null.
                return width == other.width && height == other.height && key.equals(other.key);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: height 2 and width 3 give 31*2+3 = 65, and the result is then 31*65 plus
            // the key's hash.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + key.hashCode();
            return result;
        }
    }
}
