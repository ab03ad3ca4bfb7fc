package app.prefs;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Memoises SHA-256 hex digests per CacheKey.
 */
class DigestCache {
    private final BoundedCache cache = new BoundedCache(1000);

    public String digest(CacheKey key) {
        String digest;
        synchronized (this.cache) {
            digest = (String) this.cache.get(key);
        }
        // Lookup and insert are locked separately, so two threads missing the same key may both
        // compute it; the later put wins.
        if (digest == null) {
            try {
                MessageDigest digester = MessageDigest.getInstance("SHA-256");
                key.updateDigest(digester);
                digest = HexStrings.toHex(digester.digest());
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
