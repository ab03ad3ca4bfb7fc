/*
 * Adapts a view touch listener to the static MPI3Act.handleViewTouch, binding the activity passed
 * to create.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.view.MotionEvent;
import android.view.View;

final class ActivityTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // The handler's boolean goes straight back to the view, which treats true as the event
        // being consumed.
        return MPI3Act.handleViewTouch(this.activity, v, event);
    }

    private final MPI3Act activity;

    private ActivityTouchListener(final MPI3Act activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(final MPI3Act activity) {
        return new ActivityTouchListener(activity);
    }
}
