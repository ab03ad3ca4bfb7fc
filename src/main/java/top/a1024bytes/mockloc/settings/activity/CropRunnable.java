/*
 * Defers a call to CropAct.applyCrop for the activity captured in createRunnable until run is
 * invoked; both methods advance static counters shared across instances.
 */
package top.a1024bytes.mockloc.settings.activity;

final class CropRunnable implements Runnable {
    // Rolling state counters; some parities deliberately throw.
    private static int lastState = 0;
    private static int initialState = 1;
    private final CropAct activity;

    private CropRunnable(final CropAct activity) {
        try {
            this.activity = activity;
        } catch (final RuntimeException ex) {
            throw ex;
        }
    }

    public static Runnable createRunnable(final CropAct cropAct) {
        final CropRunnable cropRunnable = new CropRunnable(cropAct);
        // Advances the counter by 57 modulo 128, so from 0 this stores 57.
        CropRunnable.initialState = (CropRunnable.lastState + 57) % 128;
        return cropRunnable;
    }

    @Override
    public void run() {
        final int n = CropRunnable.initialState + 15;
        CropRunnable.lastState = n % 128;
        // Both branches apply the crop; for example, with initialState 57, n is 72, which is even,
        // so the second branch runs.
        if (n % 2 != 0) {
            CropAct.applyCrop(this.activity);
            final int crash = 0 / 0;
        } else {
            CropAct.applyCrop(this.activity);
        }
        final int state = CropRunnable.initialState;
        final int n2 = (state ^ 0x51) + ((state & 0x51) << 1);
        CropRunnable.lastState = n2 % 128;
        if (n2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
