package app.prefs;

import com.bumptech.glide.provider.LoadProvider;

/**
 * A load request that decodes a GifDrawable (Glide's GifRequestBuilder has a package-private
 * constructor).
 */
public class OptionsBuilder extends LoaderContext {
    /** Whether the loaded drawable is shown with an animation. */
    protected boolean animate = true;

    OptionsBuilder(LoadProvider loadProvider, Class transcodeClass, LoaderContext other) {
        super(loadProvider, transcodeClass, other);
    }

    public OptionsBuilder dontAnimate() {
        animate = false;
        return this;
    }
}
