package app.prefs;

/**
 * Told about one request of an AsyncSession (greenDAO's AsyncOperationListener takes its own
 * AsyncOperation, whose constructor is package-private).
 */
public interface DbRequestListener {
    void onRequest(DbRequest request);
}
