/*
 * Glide encoder that copies an InputStream into an OutputStream through a buffer borrowed from
 * ByteArrayPool. It returns true when the copy finishes and false on an IOException.
 */
package app.prefs;

import android.util.Log;

import com.bumptech.glide.load.Encoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Transcoder implements Encoder {
    private static final String TAG = "StreamEncoder";

    @Override public boolean encode(Object data, OutputStream os) {
        // A non-InputStream argument throws ClassCastException here, and that exception is not
        // caught.
        return encodeStream((InputStream)data, os);
    }

    public boolean encodeStream(InputStream is, OutputStream os) {
        byte[] buffer = ByteArrayPool.getInstance().acquire();
        try {
            int read;
            // read returns -1 at end of stream, and only the bytes actually read are written.
            // Neither stream is closed here.
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            // The finally block returns the buffer to the pool on success and on failure alike.
            ByteArrayPool.getInstance().release(buffer);
        }
    }

    @Override public String getId() {
        return "";
    }
}
