package app.prefs;

import android.graphics.Bitmap;

public class BitmapRequestBuilder extends RequestBuilder {

    private final ModelLoader2 firstModel;
    private final ModelLoader2 secondModel;
    private final Glide registry;
    private final RequestManager.RequestTracker requestTracker;

    /**
     * Returns null when both loaders are null, leaving the builder without a load provider. A null
     * encoder is replaced by the one the glide instance holds for Bitmap to the resource class.
     */
    private static LoadProvider createLoadProvider(Glide glide,
                                                   ModelLoader2 streamModelLoader,
                                                   ModelLoader2 fileDescriptorModelLoader,
                                                   Class resourceClass, ResourceEncoder encoder) {
        if (streamModelLoader == null && fileDescriptorModelLoader == null) {
            return null;
        }

        if (encoder == null) {
            encoder = glide.getEncoder(Bitmap.class, resourceClass);
        }

        ComponentRegistry componentRegistry = glide.getTranscoder(Resource.class, Bitmap.class);

        ModelLoaderPair loaderPair = new ModelLoaderPair(streamModelLoader, fileDescriptorModelLoader);
        return new LoadProvider(loaderPair, encoder, componentRegistry);
    }

    BitmapRequestBuilder(LoaderContext loaderContext, ModelLoader2 streamModelLoader, ModelLoader2 fileDescriptorModelLoader,
                         RequestManager.RequestTracker requestTracker) {
        // The provider is built in the super call's argument, so it cannot read instance fields.
        // The loaders are stored afterwards for later transcode calls.
        super(createLoadProvider(loaderContext.glide, streamModelLoader, fileDescriptorModelLoader, Bitmap.class, null),
                Bitmap.class, loaderContext);
        this.firstModel = streamModelLoader;
        this.secondModel = fileDescriptorModelLoader;
        this.registry = loaderContext.glide;
        this.requestTracker = requestTracker;
    }

    /**
     * Builds a fresh provider from the stored loaders for the requested class. The new builder is
     * registered with the tracker before it is returned, with this builder as its parent.
     */
    public RequestBuilder transcode(ResourceEncoder encoder, Class aClass) {
        return (RequestBuilder) requestTracker.track(new RequestBuilder(createLoadProvider(registry, firstModel, secondModel, aClass, encoder), aClass, this));
    }

    public RequestBuilder asBytes() {
        return transcode(new BitmapBytesTranscoder(), byte[].class);
    }

    public RequestBuilder asBytesCompressed(Bitmap.CompressFormat compressFormat, int quality) {
        return transcode(new BitmapBytesTranscoder(compressFormat, quality), byte[].class);
    }
}
