/*
 * Builds EventBus subscriber metadata for one class from a fixed array of entries, with no parent
 * info (null is passed to the superclass). Each call to getSubscriberMethods creates new
 * SubscriberMethod objects rather than caching them.
 */
package app.prefs;

import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.AbstractSubscriberInfo;

public class EventBusIndex extends AbstractSubscriberInfo {
    private final SubscriberEntry[] entries;

    public EventBusIndex(Class<?> cls,
                         boolean strict,
                         SubscriberEntry[] entries) {
        super(cls, null, strict);
        this.entries = entries;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        // The result has one method per entry, in array order, so an empty array yields an empty
        // result and a null array throws NullPointerException.
        SubscriberMethod[] methods = new SubscriberMethod[entries.length];
        for (int i = 0; i < entries.length; i++) {
            SubscriberEntry entry = entries[i];
            methods[i] = createSubscriberMethod(
                    entry.methodName,
                    entry.eventType,
                    entry.threadMode,
                    entry.priority,
                    entry.sticky
            );
        }
        return methods;
    }
}
