/*
 * Keeps one shared pool of reusable 65536-byte buffers so that callers can borrow a buffer and
 * return it, instead of allocating a new one each time. acquire and release share the queue and
 * lock on it, so callers on different threads can use the pool together. A caller should pair each
 * acquire with a release once it has finished with the buffer.
 */
package app.prefs;

import android.util.Log;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public final class ByteArrayPool {

    private static final int BUF_SIZE = 65536;
    private static final ByteArrayPool INSTANCE;
    private static final int MAX_POOL_COUNT = 32;
    private static final int POOL_SIZE_LIMIT = 2146304;
    private static final String TAG = "ByteArrayPool";
    /**
     * Holds idle buffers. Every access locks on this queue, and it never holds more than 32
     * buffers.
     */
    private final Queue pool;

    static {
        INSTANCE = new ByteArrayPool();
    }

    private ByteArrayPool() {
        super();
        this.pool = Util.createQueue(0);
    }

    public static ByteArrayPool getInstance() {
        return INSTANCE;
    }

    public void clear() {
        synchronized (this.pool) {
            this.pool.clear();
        }
    }

    public byte[] acquire() {
        byte[] bytes;
        synchronized (this.pool) {
            // poll returns null when the queue is empty, so an empty pool falls through to a fresh
            // allocation below.
            bytes = (byte[]) this.pool.poll();
        }
        if (bytes == null) {
            // A pooled buffer is not zeroed, so it may still hold bytes from its last user.
            bytes = new byte[65536];
            if (Log.isLoggable("ByteArrayPool", 3)) {
                Log.d("ByteArrayPool", "Created temp bytes");
            }
        }
        return bytes;
    }

    public boolean release(byte[] bytes) {
        // A buffer of any other size is refused and the method returns false. For example, a
        // 4096-byte array is never pooled.
        if (bytes.length != 65536) {
            return false;
        }
        boolean accepted = false;
        synchronized (this.pool) {
            // Once 32 buffers are idle, a 33rd release returns false and the caller's array is not
            // kept.
            if (this.pool.size() < 32) {
                accepted = true;
                this.pool.offer(bytes);
            }
        }
        return accepted;
    }
}
