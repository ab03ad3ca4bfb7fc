package top.a1024bytes.mockloc.settings.activity;

import android.view.View;

/**
 * Passes the ratio fixed at creation (square or not) and the clicked view to CropAct.onRatioClick.
 */
final class CropRatioListener implements View.OnClickListener {
    // Branch counters; their parity selects the branches below.
    private static int stateA = 0;
    private static int stateB = 1;
    private final CropAct activity;
    private final boolean square;

    @Override
    public void onClick(View view) {
        int i = stateA + 43;
        stateB = i % 128;
        CropAct.onRatioClick(this.activity, this.square, view);
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    private CropRatioListener(CropAct cropAct, boolean square) {
        this.activity = cropAct;
        this.square = square;
    }

    public static View.OnClickListener create(CropAct cropAct, boolean square) {
        CropRatioListener listener = new CropRatioListener(cropAct, square);
        // Both counters stay in 0..127 because every update is a non-negative sum taken modulo
        // 128. With stateB at 1, this gives 88.
        int i = stateB + 87;
        stateA = i % 128;
        return listener;
    }
}
