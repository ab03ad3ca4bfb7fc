package app.prefs;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.MediaStoreThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class MediaStoreStreamLoader implements ModelLoader {
    private final Context context;
    private final ModelLoader loader;

    public MediaStoreStreamLoader(Context context, ModelLoader uriLoader) {
        this.context = context;
        this.loader = uriLoader;
    }

    /**
     * The model must be a Uri. Any other type throws ClassCastException.
     */
    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        return createFetcher((Uri) model, width, height);
    }

    public DataFetcher createFetcher(Uri uri, int width, int height) {
        // The wrapped loader is queried right away with the same Uri and size. Its fetcher goes
        // into MediaStoreThumbFetcher.
        return new MediaStoreThumbFetcher(context, uri, loader.getResourceFetcher(uri, width, height), width, height);
    }
}
