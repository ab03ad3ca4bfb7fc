/*
 * Adapts a view touch listener to the static MPIDetailAct.handleDetailTouch, binding the activity
 * passed to create and forwarding each touch with it.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.view.MotionEvent;
import android.view.View;

final class DetailTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // The returned boolean tells the view whether the event was consumed.
        return MPIDetailAct.handleDetailTouch(this.activity, v, event);
    }

    private final MPIDetailAct activity;

    private DetailTouchListener(final MPIDetailAct activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(final MPIDetailAct activity) {
        return new DetailTouchListener(activity);
    }
}
