/*
 * Wraps an MWFAct in a Runnable that calls MWFAct.loadRows on it. Both methods update two static
 * counters, and their parity picks the path run takes.
 */
package top.a1024bytes.mockloc.settings.activity;

final class MwfActTask implements Runnable {
    private static int lastState = 0;
    private static int nextState = 1;
    private final MWFAct activity;

    @Override
    public void run() {
        MWFAct act;
        int i = nextState;
        // i + 24 - 1 is i + 23. nextState is odd (1 at the start, then lastState + 81 with
        // lastState even), so i3 is even, the char test yields '_', and the first branch runs.
        int i2 = i + 24;
        int i3 = i2 - 1;
        int i4 = i3 % 128;
        lastState = i4;
        if ((i3 % 2 != 0 ? 'I' : '_') != 'I') {
            try {
                act = this.activity;
                try {
                    MWFAct.loadRows(act);
                } catch (ArrayStoreException e) {
                    throw e;
                }
            } catch (Exception e2) {
                throw e2;
            }
        } else {
            act = this.activity;
            MWFAct.loadRows(act);
            int i5 = 65 / 0;
        }
        int i6 = lastState;
        int i7 = i6 | 81;
        // Twice the OR minus the XOR is i + 81, which turns the even lastState into an odd
        // nextState.
        int i8 = (i7 << 1) - (i6 ^ 81);
        nextState = i8 % 128;
        if (i8 % 2 == 0) {
        }
    }

    private MwfActTask(MWFAct activity) {
        this.activity = activity;
    }

    public static Runnable create(MWFAct activity) {
        MwfActTask t = new MwfActTask(activity);
        int i = nextState;
        // This sum equals nextState + 57, which is even for an odd nextState, so z is false and t
        // is returned.
        int i2 = (i | 57) + (i & 57);
        int i3 = i2 % 128;
        lastState = i3;
        boolean z = i2 % 2 != 0;
        if (z) {
            int i4 = 35 / 0;
        } else {
        }
        return t;
    }
}
