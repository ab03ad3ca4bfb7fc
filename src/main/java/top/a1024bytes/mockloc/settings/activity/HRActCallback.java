package top.a1024bytes.mockloc.settings.activity;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Promise;

import app.prefs.AppInfoItem;

/**
 * Forwards each result to HRAct with the AppInfoItem it was built for. resolved must be null or a
 * Void, and rejected null or a Throwable, or the casts throw.
 */
final class HRActCallback implements AlwaysCallback {

    // Rolling counters whose parity selects between branches.
    private static int sLastIndex = 0;
    private static int sNextIndex = 1;

    private final AppInfoItem item;

    private HRActCallback(AppInfoItem appInfo) {
        this.item = appInfo;
    }

    public static AlwaysCallback create(AppInfoItem appInfo) {
        HRActCallback instance = new HRActCallback(appInfo);
        // Adds 109 in two steps, so 0 becomes 109.
        int i = sLastIndex + 110;
        int i2 = i - 1;
        sNextIndex = i2 % 128;
        boolean z = i2 % 2 == 0;
        if (!z) {
            return instance;
        }
        int length = ((Object[]) null).length;
        return instance;
    }

    @Override
    public void onAlways(Promise.State state, Object resolved, Object rejected) {
        // This equals sNextIndex + 1. Java's % keeps the sign, but the counters never go negative,
        // because each step adds a positive constant to a value in 0..127.
        int i = ((sNextIndex | 1) << 1) - (sNextIndex ^ 1);
        int i2 = i % 128;
        sLastIndex = i2;
        int i3 = i % 2;
        if (i3 != 0) {
            HRAct.onChoiceDone(
                    item,
                    state,
                    (Void) resolved,
                    (Throwable) rejected);
            int length = ((Object[]) null).length;
        } else {
            HRAct.onChoiceDone(
                    item,
                    state,
                    (Void) resolved,
                    (Throwable) rejected);
        }
        int i4 = sNextIndex + 27;
        int i5 = i4 % 128;
        sLastIndex = i5;
        if (i4 % 2 == 0) {
            return;
        }
        int i6 = 7 / 0;
    }
}
