package app.prefs;

import java.io.InputStream;

public class ByteArrayLoader extends OptionsBuilder {
    private final ModelLoader2 modelLoader;
    private final RequestManager.RequestTracker factory;



    /**
     * Returns null when there is no model loader. A null decoder is replaced by a
     * GifDrawable-to-dataClass transcoder from glide.
     */
    private static LoadProvider buildDataFetcher(final Glide glide, final ModelLoader2 modelLoader, final Class dataClass,
                                                 final ResourceTranscoder decoder) {
        if (modelLoader == null) {
            return null;
        }
        final ResourceTranscoder decoder2 = decoder != null ? decoder : glide.buildTranscoder(GifDrawable.class, dataClass);
        final ComponentRegistry streamTranscoder = glide.buildDataProvider(InputStream.class, GifDrawable.class);

        return new LoadProvider(modelLoader, decoder2, streamTranscoder);
    }

    ByteArrayLoader(final LoaderContext other, final ModelLoader2 modelLoader, final RequestManager.RequestTracker factory) {
        super(buildDataFetcher(other.glide, modelLoader, GifDrawable.class, null), GifDrawable.class, other);
        this.modelLoader = modelLoader;
        this.factory = factory;

        // Animation is switched off for every loader this constructor builds.
        dontAnimate();
    }

    public LoaderContext loadData(ResourceTranscoder decoder, Class dataClass) {
        final LoadProvider loadProvider = buildDataFetcher(this.glide, modelLoader, dataClass, decoder);
        // The new context goes through the tracker's apply before it is returned.
        return factory.apply(new LoaderContext(loadProvider, dataClass, this));
    }

    /**
     * Loads as raw byte[] using ByteArrayEncoder.
     */
    public LoaderContext loadBytes() {
        return loadData(new ByteArrayEncoder(), byte[].class);
    }
}
