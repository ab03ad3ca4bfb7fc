package top.a1024bytes.mockloc.settings.activity;

import app.prefs.LoadingDialog;
import app.prefs.ResultCallback;

/**
 * Passes its result to BRAct with the LoadingDialog it was made for. A non-null result that is
 * not an int[] throws ClassCastException at the cast.
 */
final class IntArrayCallback implements ResultCallback {

    // Rolling counters whose parity selects between branches.
    private static int sLastIndex = 0;
    private static int sNextIndex = 1;

    private final BRAct activity;
    private final LoadingDialog dialog;

    private IntArrayCallback(BRAct act, LoadingDialog dialog) {
        this.activity = act;
        this.dialog = dialog;
    }

    public static ResultCallback create(BRAct act, LoadingDialog dialog) {
        IntArrayCallback callback = new IntArrayCallback(act, dialog);
        int i = sLastIndex + 64 - 1;
        sNextIndex = i % 128;
        int i2 = i % 2;
        return callback;
    }

    @Override
    public void onResult(final Object result) {
        int i = sNextIndex;
        // (a & b) + (a | b) is a + b, so this is sNextIndex + 79. The modulo keeps the counters in
        // 0..127.
        int i1 = (i & 79) + (i | 79);
        sLastIndex = i1 % 128;
        if (i1 % 2 != 0) {
            BRAct.onCommandsDone(activity, dialog, (int[]) result);
            int length = ((Object[]) null).length;
        } else {
            BRAct.onCommandsDone(activity, dialog, (int[]) result);
        }
        int i2 = sNextIndex;
        // ((a | b) << 1) - (a ^ b) is also a + b, so 1 gives 18.
        int i3 = ((i2 | 17) << 1) - (i2 ^ 17);
        sLastIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
