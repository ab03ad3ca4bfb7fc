/*
 * Builds Glide load requests in which the model loader's data comes as an InputStream, is decoded
 * to a GifDrawable and is then transcoded to a chosen class. The constructor sets up a
 * GifDrawable-typed request and calls dontAnimate. loadData and loadBytes build a fresh provider
 * for another target class and pass the new LoaderContext through the tracker's apply.
 */
package app.prefs;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.FixedLoadProvider;
import com.bumptech.glide.provider.LoadProvider;

import java.io.InputStream;

public class ByteArrayLoader extends OptionsBuilder {
    private final ModelLoader modelLoader;
    private final RequestManager.RequestTracker factory;



    /**
     * Pairs the model loader with an InputStream-to-GifDrawable data provider and a transcoder
     * from GifDrawable to dataClass. When no transcoder is passed, it asks Glide for one; a null
     * model loader gives a null provider before Glide is touched.
     */
    private static LoadProvider buildDataFetcher(final Glide glide, final ModelLoader modelLoader, final Class dataClass,
                                                 final ResourceTranscoder decoder) {
        if (modelLoader == null) {
            return null;
        }
        final ResourceTranscoder decoder2 = decoder != null ? decoder : glide.buildTranscoder(GifDrawable.class, dataClass);
        final DataLoadProvider streamTranscoder = glide.buildDataProvider(InputStream.class, GifDrawable.class);

        return new FixedLoadProvider(modelLoader, decoder2, streamTranscoder);
    }

    ByteArrayLoader(final LoaderContext other, final ModelLoader modelLoader, final RequestManager.RequestTracker factory) {
        super(buildDataFetcher(other.glide, modelLoader, GifDrawable.class, null), GifDrawable.class, other);
        this.modelLoader = modelLoader;
        this.factory = factory;

        dontAnimate();
    }

    public LoaderContext loadData(ResourceTranscoder decoder, Class dataClass) {
        final LoadProvider loadProvider = buildDataFetcher(this.glide, modelLoader, dataClass, decoder);
        // The new context is built from this builder with the fresh provider, and the caller gets
        // whatever the tracker's apply returns.
        return factory.apply(new LoaderContext(loadProvider, dataClass, this));
    }

    /**
     * Loads as raw byte[] using GifDrawableBytesTranscoder.
     */
    public LoaderContext loadBytes() {
        return loadData(new GifDrawableBytesTranscoder(), byte[].class);
    }
}
