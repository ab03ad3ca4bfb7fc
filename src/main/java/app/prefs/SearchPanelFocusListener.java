/*
 * Shows the holder's edit text cursor while the listened view has focus and hides it when focus
 * leaves.
 */
package app.prefs;

import android.view.View;

class SearchPanelFocusListener implements View.OnFocusChangeListener {

    /**
     * Static, so every listener instance shares both counters, each kept in the range 0 to 127.
     */
    private static int cursorState = 0;
    private static int nextCursorState = 1;
    final SearchPanel searchPanel;
    final SearchPanel.FocusHolder focusHolder;

    SearchPanelFocusListener(final SearchPanel panel, final SearchPanel.FocusHolder holder) {
        this.searchPanel = panel;
        this.focusHolder = holder;
    }

    @Override
    public void onFocusChange(final View view, final boolean focused) {
        // Rolling counters updated on every focus change
        cursorState = (nextCursorState + 17) % 128;
        if (focused) {
            nextCursorState = (cursorState + 27) % 128;
            focusHolder.editText.setCursorVisible(true);
            cursorState = (nextCursorState + 37) % 128;
        } else {
            this.focusHolder.editText.setCursorVisible(false);
        }
        // Runs on both branches: from the start value 1, a gain of focus leaves nextCursorState at
        // 37 and a loss of focus leaves it at 101.
        nextCursorState = (cursorState + 83) % 128;
    }
}
