/*
 * Joins bidirectional list iteration with Closeable, so an iterator that holds a resource can be
 * closed when the caller is done.
 */
package app.prefs;

import java.io.Closeable;
import java.util.ListIterator;

public interface CloseableIterator extends ListIterator, Closeable {
}
