/*
 * Touch listener that consumes every touch on its view by returning true, so the view's own touch
 * handling does not run.
 */
package top.a1024bytes.mockloc.route.activity;

import android.view.MotionEvent;
import android.view.View;

class CoverTouchListener implements View.OnTouchListener {
    private static int counter = 0;
    private static int shadow = 1;
    final RouteEditAct this$0;

    CoverTouchListener(RouteEditAct routeEditAct) {
        this.this$0 = routeEditAct;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int i = shadow;
        int i1 = (i & 35) + (i | 35);
        counter = i1 % 128;
        // Returning true also keeps later events of the same gesture coming here.
        return true;
    }
}
