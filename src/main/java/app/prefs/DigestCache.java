/*
 * Hashes whatever a Key writes into a SHA-256 digester into a hex string, and keeps up to 1000
 * results in an LRU cache so repeated keys skip rehashing.
 */
package app.prefs;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Memoises SHA-256 hex digests per Key.
 */
class DigestCache {
    private final LruCache cache = new LruCache(1000);

    public String digest(Key key) {
        String digest;
        synchronized (this.cache) {
            digest = (String) this.cache.get(key);
        }
        // The lock is released while hashing, so two threads missing on the same key may both
        // compute, and the later put wins.
        if (digest == null) {
            try {
                MessageDigest digester = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(digester);
                digest = Util.sha256BytesToHex(digester.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
            }
            synchronized (this.cache) {
                this.cache.put(key, digest);
            }
        }
        return digest;
    }
}
