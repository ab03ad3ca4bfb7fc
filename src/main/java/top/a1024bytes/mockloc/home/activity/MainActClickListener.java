/*
 * Forwards each click on the attached view to MainAct.onRebootClick, together with the MainAct
 * captured in create. Both create and onClick also step a pair of static counters shared by all
 * instances, keeping each in 0..127 with a modulo, and both branches of onClick make the same
 * forwarded call.
 */
package top.a1024bytes.mockloc.home.activity;

import android.view.View;

/**
 * 将点击事件转交给 MainAct
 */
final class MainActClickListener implements View.OnClickListener {
    private static int nextIndex = 1;
    private final MainAct mainAct;
    private static int lastIndex = 0;

    /**
     * The constructor is private, so instances come only from create, which hands them out typed
     * as View.OnClickListener.
     */
    private MainActClickListener(MainAct mainAct) {
        try {
            this.mainAct = mainAct;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    public static View.OnClickListener create(MainAct mainAct) {
        MainActClickListener listener = new MainActClickListener(mainAct);
        int i;
        try {
            i = lastIndex;
        } catch (ArrayStoreException e) {
            throw e;
        }
        boolean bool = (i + 5) % 128 % 2 == 0;
        try {
            // Starting from a lastIndex of 0, this stores 5.
            nextIndex = (i + 5) % 128;
        } catch (IllegalArgumentException e) {
            throw e;
        }
        if (bool) {
            int length = ((Object[]) null).length;
        }
        return listener;
    }

    @Override
    public void onClick(View view) {
        try {
            // With nextIndex at 5 after create, i is 16, which is even and takes the else branch.
            int i = (nextIndex + 11) % 128;
            boolean bool;
            try {
                lastIndex = i;
                bool = i % 2 != 0;
            } catch (UnsupportedOperationException e) {
                throw e;
            }
            if (bool) {
                try {
                    MainAct.onRebootClick(mainAct, view);
                } catch (ClassCastException e) {
                    throw e;
                }
                int length = ((Object[]) null).length;
            } else {
                try {
                    MainAct.onRebootClick(mainAct, view);
                } catch (Exception e) {
                    throw e;
                }
            }
            // Moves nextIndex to lastIndex + 71 modulo 128, so 16 gives 87.
            int last = lastIndex;
            int i2 = (last + 71) % 128;
            nextIndex = i2;
            if (i2 % 2 == 0) {

            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }
}
