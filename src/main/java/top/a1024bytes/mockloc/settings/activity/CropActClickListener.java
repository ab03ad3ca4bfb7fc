package top.a1024bytes.mockloc.settings.activity;

import android.view.View;

/**
 * Forwards each click to the static CropAct.onPickClick, passing the activity captured at creation
 * and the clicked view.
 */
final class CropActClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View v) {
        CropAct.onPickClick(this.cropAct, v);
    }

    private final CropAct cropAct;

    private CropActClickListener(final CropAct cropAct) {
        this.cropAct = cropAct;
    }

    public static View.OnClickListener create(final CropAct cropAct) {
        return new CropActClickListener(cropAct);
    }
}
