/*
 * Runnable that calls MPIDetailAct.readValues on the activity it was built with, so the read can
 * be scheduled rather than made inline.
 */
package top.a1024bytes.mockloc.settings.activity;

final class MPIDetailTask implements Runnable {

    // Rolling counters whose parity selects between branches.
    private static int sLastIndex = 0;
    private static int sNextIndex = 1;

    private final MPIDetailAct activity;

    private MPIDetailTask(MPIDetailAct act) {
        this.activity = act;
    }

    public static Runnable create(MPIDetailAct act) {
        MPIDetailTask task = new MPIDetailTask(act);
        int i = sLastIndex;
        int i2 = (i & 87) + (i | 87);
        sNextIndex = i2 % 128;
        int i3 = i2 % 2;
        return task;
    }

    @Override
    public void run() {
        // Equals sNextIndex + 77; with sNextIndex at its initial 1 this gives 78, so sLastIndex
        // becomes 78.
        int i = (sNextIndex ^ 77) + ((sNextIndex & 77) << 1);
        sLastIndex = i % 128;
        int i2 = i % 2;
        MPIDetailAct.readValues(activity);
        int i3 = sLastIndex + 13;
        sNextIndex = i3 % 128;
        if (i3 % 2 == 0) {
        }
    }
}
