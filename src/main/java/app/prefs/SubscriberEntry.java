package app.prefs;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One subscriber method as EventBusIndex lists it (EventBus keeps the fields of its own
 * SubscriberMethodInfo package-private).
 */
public class SubscriberEntry {
    final String methodName;
    final Class<?> eventType;
    final ThreadMode threadMode;
    final int priority;
    final boolean sticky;

    public SubscriberEntry(String methodName, Class<?> eventType, ThreadMode threadMode,
                           int priority, boolean sticky) {
        this.methodName = methodName;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
    }
}
