/*
 * Provides one shared Glide DataLoadProvider whose cache decoder, source decoder, source encoder
 * and result encoder are all null, so it supplies no decode or encode steps, and getInstance
 * returns the single eagerly created instance.
 */
package app.prefs;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.provider.DataLoadProvider;

public class NullSessionProvider implements DataLoadProvider {
    private static final DataLoadProvider INSTANCE = new NullSessionProvider();

    public static DataLoadProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ResourceDecoder getCacheDecoder() {
        return null;
    }

    @Override
    public ResourceDecoder getSourceDecoder() {
        return null;
    }

    @Override
    public Encoder getSourceEncoder() {
        return null;
    }

    @Override
    public ResourceEncoder getEncoder() {
        return null;
    }
}
