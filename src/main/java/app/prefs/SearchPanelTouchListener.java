/*
 * Makes the panel activate the focus holder at this listener's index when a touch of the selected
 * action arrives, and returns false so the view still handles the touch itself.
 */
package app.prefs;

import android.view.MotionEvent;
import android.view.View;

class SearchPanelTouchListener implements View.OnTouchListener {

    private static int rotationIndex = 0;
    private static int nextRotationIndex = 1;
    final int index;
    final SearchPanel searchPanel;

    SearchPanelTouchListener(final SearchPanel panel, final int idx) {
        this.searchPanel = panel;
        this.index = idx;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        int counter = nextRotationIndex + 20 - 1;
        rotationIndex = counter % 128;
        // The counter's parity decides whether ACTION_DOWN or ACTION_UP triggers the panel
        boolean action;
        // Starting from 1, nextRotationIndex advances by 20 modulo 128 and stays odd, so counter
        // is always even and ACTION_UP is what triggers.
        if (counter % 2 != 0) {
            action = motionEvent.getAction() == MotionEvent.ACTION_DOWN;
        } else {
            action = motionEvent.getAction() == MotionEvent.ACTION_UP;
        }
        if (action) {
            searchPanel.setActiveFocusHolder(index);
            nextRotationIndex = (rotationIndex + 2 - 1) % 128;
        }
        rotationIndex = (nextRotationIndex + 115) % 128;
        return false;
    }
}
