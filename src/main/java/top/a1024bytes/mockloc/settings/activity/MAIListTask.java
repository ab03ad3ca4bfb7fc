/*
 * Holds a list and, when run, passes it to MAIAct.loadRows, so row loading can be handed off as a
 * Runnable. The constructor keeps the reference it is given rather than a copy.
 */
package top.a1024bytes.mockloc.settings.activity;

import java.util.List;

final class MAIListTask implements Runnable {

    // Rolling counters whose parity selects between branches.
    private static int sLastIndex = 0;
    private static int sNextIndex = 1;

    private final List items;

    private MAIListTask(List list) {
        this.items = list;
    }

    public static Runnable create(List list) {
        MAIListTask task = new MAIListTask(list);
        // Doubling the OR and subtracting the XOR adds the two, so this is sLastIndex + 59; from
        // the initial 0 that is 59, odd, so create returns at the first check.
        int i2 = ((sLastIndex | 59) << 1) - (sLastIndex ^ 59);
        sNextIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return task;
        }
        int i3 = 85 / 0;
        return task;
    }

    @Override
    public void run() {
        int i0 = sLastIndex;
        int i1 = (i0 ^ 91) + ((i0 & 91) << 1);
        sNextIndex = i1 % 128;
        if (i1 % 2 == 0) {
        }
        MAIAct.loadRows(items);
        int i = sNextIndex;
        int i2 = ((i | 19) << 1) - (i ^ 19);
        sLastIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
