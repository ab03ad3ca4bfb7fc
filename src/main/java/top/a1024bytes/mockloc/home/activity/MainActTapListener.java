/*
 * Passes clicks on its view to MainAct.onRootHelpClick, together with the MainAct held since
 * create. The factory and onClick share two static counters with every other instance: create sets
 * lastIndex to nextIndex plus 63, and each click sets nextIndex to lastIndex plus 21 and then
 * lastIndex to that plus 113, all modulo 128. None of this arithmetic changes which method is
 * called or what is passed to it.
 */
package top.a1024bytes.mockloc.home.activity;

import android.view.View;

/**
 * 将点击事件转交给 MainAct
 */

@SuppressWarnings("all")
final class MainActTapListener implements View.OnClickListener {
    private final MainAct mainAct;
    private static int lastIndex = 0;
    private static int nextIndex = 1;

    private MainActTapListener(MainAct mainAct) {
        try {
            this.mainAct = mainAct;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    public static View.OnClickListener create(MainAct mainAct) {
        MainActTapListener listener = new MainActTapListener(mainAct);
        int i;
        try {
            i = nextIndex;
        } catch (NullPointerException e) {
            throw e;
        }
        // This equals i + 63, so from the starting nextIndex of 1, lastIndex becomes 64.
        int i2 = ((i | 63) << 1) - (i ^ 63);
        int i3 = i2 % 128;
        try {
            lastIndex = i3;

        } catch (IllegalStateException e) {
            throw e;
        }
        boolean bool = i2 % 2 != 0;
        if (bool) {
            int i4 = 18 / 0;
            return listener;
        }
        return listener;
    }

    @Override
    public void onClick(View view) {
        try {
            int i;
            int i2;
            try {
                i = lastIndex;
                // 22 + i - 1 is i + 21, so a lastIndex of 64 gives 85.
                i2 = 22 + i - 1;
            } catch (IllegalArgumentException e) {
                throw e;
            }
            int i3;
            try {
                i3 = i2 % 128;
                nextIndex = i3;
            } catch (NumberFormatException e) {
                throw e;
            } catch (IllegalArgumentException e) {
                throw e;
            }
            try {
                boolean bool = i3 % 2 == 0;
            } catch (IllegalArgumentException e) {
                throw e;
            }
            try {
                // This is the only call with an effect outside the listener, and exceptions it
                // throws propagate unchanged.
                MainAct.onRootHelpClick(mainAct, view);
            } catch (Exception e) {
                throw e;
            }
            int i4 = nextIndex;
            int i5 = i4 & 113;
            // XOR plus the doubled AND is another form of i4 + 113, so 85 yields 198, which is
            // stored as 70.
            int i6 = (i4 ^ 113) + (i5 << 1);
            lastIndex = i6 % 128;
            boolean z = i6 % 2 != 0;
        } catch (Throwable th) {
            throw th;
        }
    }
}
