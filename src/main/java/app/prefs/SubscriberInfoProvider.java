/*
 * Maps a class to its SubscriberMetadata, as each implementer defines.
 */
package app.prefs;

public interface SubscriberInfoProvider {
    SubscriberMetadata getSubscriberInfo(Class cls);
}
