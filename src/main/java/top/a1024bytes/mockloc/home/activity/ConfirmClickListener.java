/*
 * Builds click listeners that hold a MainAct and a ClickAction, and only the static create factory
 * makes them because the constructor is private. Each click calls MainAct.dismissAndFinish, and
 * the static counters change alongside.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.ClickAction;

import android.view.View;

/**
 * Binds a MainAct and a ClickAction so a click forwards both, plus the clicked view, to MainAct.
 */
final class ConfirmClickListener implements View.OnClickListener {
    // 轮换计数器：其奇偶决定下方的分支
    private static int state = 0;
    private static int seed = 1;
    private final MainAct activity;
    private final ClickAction target;

    private ConfirmClickListener(MainAct act, ClickAction dialog) {
        this.activity = act;
        this.target = dialog;
    }

    public static View.OnClickListener create(MainAct act, ClickAction dialog) {
        ConfirmClickListener listener = new ConfirmClickListener(act, dialog);
        int i1 = seed;
        // XOR plus the doubled AND equals seed + 91. This class never writes seed, so it stays 1,
        // which gives 92, and state becomes 92 % 128 = 92.
        int i2 = (i1 ^ 91) + ((i1 & 91) << 1);
        state = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = seed;
        state = ((i & 97) + (i | 97)) % 128;
        MainAct.dismissAndFinish(this.activity, this.target, view);
        int i2 = seed;
        state = (i2 + 85) % 128;
    }
}
