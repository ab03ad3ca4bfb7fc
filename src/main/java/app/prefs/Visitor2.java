package app.prefs;

/**
 * Told about one request of an AsyncSession (greenDAO's AsyncOperationListener takes its own
 * AsyncOperation, whose constructor is package-private).
 */
public interface Visitor2 {
    void visit(DbRequest request);
}
