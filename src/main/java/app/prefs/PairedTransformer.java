/*
 * Applies a Glide transformation to a wrapper that holds either a bitmap or a GIF, sending it to
 * whichever of two transformations matches the wrapped content. The public constructor pairs the
 * given bitmap transformation with a GIF transformation built from it and the bitmap pool.
 */
package app.prefs;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResource;

public class PairedTransformer implements Transformation {
    private final Transformation first;
    private final Transformation second;

    public PairedTransformer(BitmapPool bitmapPool, Transformation transformer) {
        this(transformer, new GifDrawableTransformation(transformer, bitmapPool));
    }

    PairedTransformer(Transformation first, Transformation second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Resource transform(Resource resource, int i, int i2) {
        Resource first = ((GifBitmapWrapper) resource.get()).getBitmapResource();
        Resource second = ((GifBitmapWrapper) resource.get()).getGifResource();
        Resource transform;
        // The bitmap side is used when both the bitmap resource and the first transformation
        // exist, and otherwise the GIF side is tried. A result equal to its input counts as
        // unchanged, so no new wrapper is built.
        if (first == null || this.first == null) {
            if (second != null && this.second != null) {
                transform = this.second.transform(second, i, i2);
                if (!second.equals(transform)) {
                    // The bitmap resource is copied from the original wrapper, so only the GIF
                    // half is replaced.
                    return new GifBitmapWrapperResource(new GifBitmapWrapper(((GifBitmapWrapper) resource.get()).getBitmapResource(), transform));
                }
            }
        } else {
            transform = this.first.transform(first, i, i2);
            if (!first.equals(transform)) {
                return new GifBitmapWrapperResource(new GifBitmapWrapper(transform, ((GifBitmapWrapper) resource.get()).getGifResource()));
            }
        }
        // Reached when neither side could be transformed or when the transform returned an equal
        // resource.
        return resource;
    }

    @Override
    public String getId() {
        // Uses only the first transformer's id; a null first transformer makes this throw.
        return this.first.getId();
    }
}
