package app.prefs;

/**
 * Stateless stand-by provider: every getter returns null, so one shared instance is enough.
 */
public class NullSessionProvider implements ResourceTranscoder {
    private static final ResourceTranscoder INSTANCE = new NullSessionProvider();

    public static ResourceTranscoder getInstance() {
        return INSTANCE;
    }

    @Override
    public DataLoader getSession() {
        return null;
    }

    @Override
    public DataLoader getReadSession() {
        return null;
    }

    @Override
    public ResourceEncoder getCache() {
        return null;
    }

    @Override
    public DiskCacheHolder getStatistics() {
        return null;
    }
}
