package app.prefs;

import android.content.Context;
import android.net.Uri;

public class UriModelLoader2 implements ModelLoader2 {
    private final Context context;
    private final ModelLoader2 loader;

    public UriModelLoader2(Context context, ModelLoader2 urlLoader) {
        this.context = context;
        this.loader = urlLoader;
    }

    /**
     * The model must be a Uri. Any other type throws ClassCastException.
     */
    @Override
    public ResourceFetcher load(Object model, int width, int height) {
        return createFetcher((Uri) model, width, height);
    }

    public ResourceFetcher createFetcher(Uri uri, int width, int height) {
        // The wrapped loader is queried right away with the same Uri and size. Its fetcher goes
        // into UriDataFetcher.
        UriDataFetcher uriFetcher = new UriDataFetcher(context, uri, loader.load(uri, width, height), width, height);
        return uriFetcher;
    }
}
