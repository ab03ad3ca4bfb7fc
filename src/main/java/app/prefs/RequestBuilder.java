package app.prefs;

import com.bumptech.glide.provider.LoadProvider;

/**
 * A load request that decodes a Bitmap (Glide's BitmapRequestBuilder has a package-private
 * constructor).
 */
public class RequestBuilder extends LoaderContext {
    RequestBuilder(LoadProvider loadProvider, Class transcodeClass, LoaderContext other) {
        super(loadProvider, transcodeClass, other);
    }
}
