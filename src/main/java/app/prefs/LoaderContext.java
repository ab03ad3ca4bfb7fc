package app.prefs;

import com.bumptech.glide.provider.LoadProvider;

/**
 * A load request being built: how its model is loaded and into what class, with the Glide
 * lookups of the builder it came from (Glide keeps GenericRequestBuilder's constructors
 * package-private).
 */
public class LoaderContext {
    protected final Glide glide;
    protected final LoadProvider loadProvider;
    protected final Class transcodeClass;

    LoaderContext(LoadProvider loadProvider, Class transcodeClass, LoaderContext other) {
        this.glide = other.glide;
        this.loadProvider = loadProvider;
        this.transcodeClass = transcodeClass;
    }
}
