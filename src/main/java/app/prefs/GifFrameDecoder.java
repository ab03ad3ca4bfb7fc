/*
 * Decodes a GIF from an InputStream into a Glide GifDrawableResource. decodeStream buffers the
 * whole stream into a byte array, borrows a header parser and a frame decoder from two pools,
 * renders the first frame and wraps the header, bytes and first frame into a GifDrawable. The
 * borrowed objects are cleared and returned in a finally block, including when decoding returns
 * null or throws. The pools synchronize obtain and release, and instances built through either
 * public constructor share the same static pair. Frame bitmaps move to and from the BitmapPool
 * through FrameLoader.
 */
package app.prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class GifFrameDecoder implements ResourceDecoder {
    private static final String TAG = "GifResourceDecoder";

    /**
     * Static, so every decoder built through the public constructors shares these two pools and
     * the objects recycled into them.
     */
    private static final DecoderPool defaultDecoderPool = new DecoderPool();
    private static final FramePool defaultFramePool = new FramePool();

    private final BitmapPool bitmapPool;
    private final Context context;
    private final FramePool framePool;
    private final FrameLoader frameLoader;
    private final DecoderPool decoderPool;

    @Override
    public Resource decode(Object source, int width, int height) {
        // The cast throws ClassCastException for any source that is not an InputStream.
        return decodeStream((InputStream) source, width, height);
    }

    public GifFrameDecoder(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public GifFrameDecoder(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, defaultDecoderPool, defaultFramePool);
    }

    /**
     * Package-private so pools other than the static defaults can be supplied.
     */
    GifFrameDecoder(Context context, BitmapPool bitmapPool, DecoderPool decoderPool,
                           FramePool framePool) {
        this.context = context;
        this.bitmapPool = bitmapPool;
        this.framePool = framePool;
        // This one FrameLoader serves every GifDecoder this instance creates and every GifDrawable
        // it builds.
        frameLoader = new FrameLoader(bitmapPool);

        this.decoderPool = decoderPool;
    }

    public GifDrawableResource decodeStream(InputStream stream, int width, int height) {
        // Read errors do not propagate here; the bytes read before the failure, possibly none, go
        // on to header parsing.
        byte[] data = readStream(stream);
        GifHeaderParser gifHeaderParser = decoderPool.obtain(data);
        GifDecoder gifDecoder = framePool.obtain(frameLoader);
        // Releasing in finally returns both objects to their pools on every exit: a drawable, a
        // null or an exception.
        try {
            return decodeFrames(data, width, height, gifHeaderParser, gifDecoder);
        } finally {
            decoderPool.release(gifHeaderParser);
            framePool.release(gifDecoder);
        }
    }

    private GifDrawableResource decodeFrames(byte[] data, int width, int height,
                                             GifHeaderParser parser,
                                             GifDecoder decoder) {
        final GifHeader header = parser.parseHeader();
        // Gives up on zero frames or a header whose status is not OK (0).
        if (header.getNumFrames() <= 0 || header.getStatus() != GifDecoder.STATUS_OK) {
            return null;
        }

        // The first frame is rendered up front; if the decoder yields no bitmap, no drawable is
        // built.
        Bitmap firstFrame = renderFirstFrame(decoder, header, data);
        if (firstFrame == null) {
            return null;
        }

        // UnitTransformation leaves frames unchanged; width and height are only passed through as
        // the requested size.
        GifDrawable gifDrawable = new GifDrawable(context, frameLoader, bitmapPool,
                UnitTransformation.get(), width, height, header, data, firstFrame);
        return new GifDrawableResource(gifDrawable);
    }

    private Bitmap renderFirstFrame(GifDecoder decoder, GifHeader header, byte[] data) {
        decoder.setData(header, data);
        // advance has to come before getNextFrame so the decoder sits on the first frame rather
        // than before it.
        decoder.advance();
        return decoder.getNextFrame();
    }

    @Override
    public String getId() {
        return "";
    }

    private static byte[] readStream(InputStream is) {
        // Chunks are copied as they arrive, e.g. a 40000-byte stream takes reads of 16384, 16384
        // and 7232 bytes, then -1 ends the loop.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16 * 1024);

        try {
            byte[] data = new byte[16384];
            int nRead;
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // After logging, the method falls through and returns whatever was buffered before the
            // error.
            Log.w(TAG, "Error reading data from stream", e);
        }

        return buffer.toByteArray();
    }

    static class DecoderPool {
        private final Queue queue = Util.createQueue(0);

        public synchronized GifHeaderParser obtain(byte[] data) {
            GifHeaderParser decoder = (GifHeaderParser) queue.poll();
            if (decoder == null) {
                decoder = new GifHeaderParser();
            }

            // setData returns the parser itself, so a pooled parser and a new one are both primed
            // with the current bytes.
            return decoder.setData(data);
        }

        public synchronized void release(GifHeaderParser decoder) {
            // Clearing before offering keeps a pooled parser from holding the previous GIF's data.
            decoder.clear();
            queue.offer(decoder);
        }
    }

    static class FramePool {
        private final Queue queue = Util.createQueue(0);

        public synchronized GifDecoder obtain(GifDecoder.BitmapProvider callback) {
            GifDecoder decoder = (GifDecoder) queue.poll();
            if (decoder == null) {
                // The callback is used only for new instances. A pooled GifDecoder keeps the
                // callback it was created with.
                decoder = new GifDecoder(callback);
            }

            return decoder;
        }

        public synchronized void release(GifDecoder decoder) {
            decoder.clear();
            queue.offer(decoder);
        }
    }

    /**
     * Hands the GIF decoder its frame bitmaps from the bitmap pool and takes them back there (Glide
     * keeps its own GifBitmapProvider package-private).
     */
    static class FrameLoader implements GifDecoder.BitmapProvider {
        private final BitmapPool bitmapPool;

        FrameLoader(BitmapPool bitmapPool) {
            this.bitmapPool = bitmapPool;
        }

        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            // getDirty may return a bitmap still holding old pixels; the decoder is expected to
            // overwrite them.
            return bitmapPool.getDirty(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
            // A bitmap the pool refuses is recycled here.
            if (!bitmapPool.put(bitmap)) {
                bitmap.recycle();
            }
        }
    }
}
