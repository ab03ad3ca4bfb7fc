/*
 * Callback that receives a view together with an integer state value.
 */
package app.prefs;

import android.view.View;

public interface ViewStateListener {
    void onViewState(View view, int state);
}
