/*
 * Stand-in for the Umeng SDK's id maker (the SDK ships as AARs that no registry here serves): a
 * new random id for each event or session.
 */
package app.prefs;

import java.util.UUID;

class IdGenerator {

    static String generate() {
        return UUID.randomUUID().toString();
    }
}
