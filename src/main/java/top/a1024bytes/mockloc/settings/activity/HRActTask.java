/*
 * Wraps an HRAct and an AppInfoItem in a Runnable so the choice can be applied whenever it is run;
 * run passes both fields to HRAct.applyChoice.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppInfoItem;

final class HRActTask implements Runnable {

    // Rolling counters whose parity selects between branches.
    private static int sLastIndex = 0;
    private static int sNextIndex = 1;

    private final HRAct activity;
    private final AppInfoItem item;

    private HRActTask(HRAct act, AppInfoItem appInfo) {
        this.activity = act;
        this.item = appInfo;
    }

    public static Runnable create(HRAct act, AppInfoItem appInfo) {
        HRActTask task = new HRActTask(act, appInfo);
        int i = sLastIndex;
        int i2 = ((i | 81) << 1) - (i ^ 81);
        sNextIndex = i2 % 128;
        int i4 = i2 % 2;
        return task;
    }

    @Override
    public void run() {
        int i = sLastIndex;
        // XOR plus the doubled AND adds the two, so this is sLastIndex + 17; with sLastIndex at
        // its initial 0 it gives 17, stored in sNextIndex.
        int i2 = (i ^ 17) + ((i & 17) << 1);
        int i3 = i2 % 128;
        sNextIndex = i3;
        int i4 = i2 % 2;
        HRAct.applyChoice(activity, item);
        int i5 = sNextIndex + 99;
        sLastIndex = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }
}
