package app.prefs;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.TranscoderRegistry;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.DataLoadProviderRegistry;

/**
 * The transcoders and data load providers that request builders look up; whoever makes one
 * registers into its registries (Glide keeps its own buildTranscoder and buildDataProvider
 * package-private).
 */
public class Glide {
    final TranscoderRegistry transcoderRegistry = new TranscoderRegistry();
    final DataLoadProviderRegistry dataLoadProviderRegistry = new DataLoadProviderRegistry();

    /** The transcoder between the two classes; the same class needs none registered. */
    <Z, R> ResourceTranscoder<Z, R> buildTranscoder(Class<Z> decodedClass, Class<R> transcodedClass) {
        return transcoderRegistry.get(decodedClass, transcodedClass);
    }

    <T, Z> DataLoadProvider<T, Z> buildDataProvider(Class<T> dataClass, Class<Z> resourceClass) {
        return dataLoadProviderRegistry.get(dataClass, resourceClass);
    }
}
