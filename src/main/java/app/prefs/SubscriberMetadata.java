/*
 * Describes a subscriber class and links to parent metadata, forming a chain.
 */
package app.prefs;

public interface SubscriberMetadata {
    Class getSubscriberClass();

    boolean isGenerated();

    SubscriberMetadata getParentInfo();

    org.greenrobot.eventbus.SubscriberMethod[] getSubscriberMethods();
}
