package app.prefs;

/**
 * Transforms at most one half of a pair resource, preferring the first half when both it and its
 * transformer are present.
 */
public class PairedTransformer implements ResourceTransformer {
    private final ResourceTransformer first;
    private final ResourceTransformer second;

    public PairedTransformer(BitmapPool bitmapPool, ResourceTransformer transformer) {
        // The second transformer wraps the same transformer with the bitmap pool, so both halves
        // get the same treatment.
        this(transformer, new BitmapPoolTransformer(transformer, bitmapPool));
    }

    PairedTransformer(ResourceTransformer first, ResourceTransformer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Resource transform(Resource resource, int i, int i2) {
        Resource first = ((ResourcePair) resource.get()).first();
        Resource second = ((ResourcePair) resource.get()).second();
        Resource transform;
        if (first == null || this.first == null) {
            if (second != null && this.second != null) {
                transform = this.second.transform(second, i, i2);
                // An unchanged result returns the input resource itself, so callers can detect "no
                // change" by identity.
                if (!second.equals(transform)) {
                    return new PairResource(new ResourcePair(((ResourcePair) resource.get()).first(), transform));
                }
            }
        } else {
            transform = this.first.transform(first, i, i2);
            if (!first.equals(transform)) {
                return new PairResource(new ResourcePair(transform, ((ResourcePair) resource.get()).second()));
            }
        }
        return resource;
    }

    @Override
    public String getName() {
        // Uses only the first transformer's name; a null first transformer makes this throw.
        return this.first.getName();
    }
}
