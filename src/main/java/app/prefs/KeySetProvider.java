/*
 * Supplies a raw Set of keys whose element type each implementer decides.
 */
package app.prefs;

import java.util.Set;

public interface KeySetProvider {
    Set getKeys();
}
