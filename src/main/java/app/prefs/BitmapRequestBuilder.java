/*
 * Configures a bitmap load request that reads through a stream loader and a file-descriptor loader
 * together. The constructor builds a provider that decodes Bitmaps from the paired loaders. The
 * stored loaders and registry let transcode build another provider later, which converts the same
 * decoded Bitmap into another class, such as byte arrays for asBytes and asBytesCompressed.
 */
package app.prefs;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ImageVideoModelLoader;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.FixedLoadProvider;
import com.bumptech.glide.provider.LoadProvider;

public class BitmapRequestBuilder extends RequestBuilder {

    /**
     * Stream-based loader, kept so transcode can rebuild a provider; it may be null when the
     * file-descriptor loader is set.
     */
    private final ModelLoader firstModel;
    private final ModelLoader secondModel;
    private final Glide registry;
    private final RequestManager.RequestTracker requestTracker;

    /**
     * Returns null when neither loader is given, leaving the request without a provider; otherwise
     * the provider decodes through ImageVideoWrapper to Bitmap and then transcodes to
     * resourceClass.
     */
    private static LoadProvider createLoadProvider(Glide glide,
                                                   ModelLoader streamModelLoader,
                                                   ModelLoader fileDescriptorModelLoader,
                                                   Class resourceClass, ResourceTranscoder encoder) {
        if (streamModelLoader == null && fileDescriptorModelLoader == null) {
            return null;
        }

        // A null transcoder means the registry is asked for one that maps Bitmap to resourceClass;
        // the constructor relies on this by passing null together with Bitmap.class.
        if (encoder == null) {
            encoder = glide.buildTranscoder(Bitmap.class, resourceClass);
        }

        DataLoadProvider componentRegistry = glide.buildDataProvider(ImageVideoWrapper.class, Bitmap.class);

        ImageVideoModelLoader loaderPair = new ImageVideoModelLoader(streamModelLoader, fileDescriptorModelLoader);
        return new FixedLoadProvider(loaderPair, encoder, componentRegistry);
    }

    BitmapRequestBuilder(LoaderContext loaderContext, ModelLoader streamModelLoader, ModelLoader fileDescriptorModelLoader,
                         RequestManager.RequestTracker requestTracker) {
        super(createLoadProvider(loaderContext.glide, streamModelLoader, fileDescriptorModelLoader, Bitmap.class, null),
                Bitmap.class, loaderContext);
        this.firstModel = streamModelLoader;
        this.secondModel = fileDescriptorModelLoader;
        this.registry = loaderContext.glide;
        this.requestTracker = requestTracker;
    }

    /**
     * Builds a fresh provider from the stored loaders for the requested class. The new builder is
     * passed through the tracker's apply before it is returned, with this builder as its parent.
     */
    public RequestBuilder transcode(ResourceTranscoder encoder, Class aClass) {
        return (RequestBuilder) requestTracker.apply(new RequestBuilder(createLoadProvider(registry, firstModel, secondModel, aClass, encoder), aClass, this));
    }

    public RequestBuilder asBytes() {
        return transcode(new BitmapBytesTranscoder(), byte[].class);
    }

    /**
     * The format and quality go straight to the transcoder, whereas asBytes uses the transcoder's
     * own defaults.
     */
    public RequestBuilder asBytesCompressed(Bitmap.CompressFormat compressFormat, int quality) {
        return transcode(new BitmapBytesTranscoder(compressFormat, quality), byte[].class);
    }
}
