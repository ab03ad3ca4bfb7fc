/*
 * Glide cache key made from a file path, its modification time and a version number, so a change
 * to any of the three gives a different key. equals and hashCode compare the same three fields
 * that updateDiskCacheKey feeds into the digest.
 */
package app.prefs;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class FileKey implements Key {
    private final String path;
    private final long modifiedTime;
    private final int version;

    public FileKey(String path, long modifiedTime, int version) {
        this.path = path;
        this.modifiedTime = modifiedTime;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileKey fileKey = (FileKey) o;

        if (modifiedTime != fileKey.modifiedTime) return false;
        if (version != fileKey.version) return false;
        if (path != null ? !path.equals(fileKey.path) : fileKey.path != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = path != null ? path.hashCode() : 0;
        // Folds the 64-bit time into an int by XORing its high and low halves, as Long.hashCode
        // does.
        result = 31 * result + (int) (modifiedTime ^ (modifiedTime >>> 32));
        result = 31 * result + version;
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // Twelve bytes hold the 8-byte long plus the 4-byte int, in ByteBuffer's default
        // big-endian order.
        messageDigest.update(ByteBuffer.allocate(12).putLong(modifiedTime).putInt(version).array());
        // Unlike equals and hashCode, this line needs a non-null path.
        messageDigest.update(path.getBytes("UTF-8"));
    }
}
