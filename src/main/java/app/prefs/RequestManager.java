package app.prefs;

/**
 * Holds RequestTracker, the part of Glide's RequestManager that the request builders here use
 * (Glide keeps its RequestManager.OptionsApplier package-private).
 */
public final class RequestManager {
    private RequestManager() {
    }

    /** Applies the default options to a new load request and gives it back. */
    public interface RequestTracker {
        <X extends LoaderContext> X apply(X builder);
    }
}
