/*
 * Wraps a FavoriteRouteAct so that a click on any view it is attached to calls the static
 * FavoriteRouteAct.onRouteClick with that activity and the clicked view. Instances come only from
 * create, because the constructor is private.
 */
package top.a1024bytes.mockloc.route.activity;

import android.view.View;

/**
 * Forwards view clicks to FavoriteRouteAct.onRouteClick, passing the clicked view along.
 */
final class FavoriteRouteClickListener implements View.OnClickListener {
    /**
     * The activity handed to create, passed back on every click.
     */
    private final FavoriteRouteAct activity;
    // Branch counters; their parity selects the branches below.
    private static int stateA = 0;
    private static int stateB = 1;

    @Override
    public void onClick(View v) {
        // ((a | b) << 1) - (a ^ b) equals a + b, so with stateA at 0 this stores 69 in stateB; the
        // counter has no effect on the forwarded call.
        int i = ((stateA | 0x45) << 1) - (stateA ^ 0x45);
        stateB = i % 128;
        FavoriteRouteAct.onRouteClick(this.activity, v);
        int i2 = ((stateA | 0x63) << 1) - (stateA ^ 0x63);
        stateB = i2 % 128;
    }

    private FavoriteRouteClickListener(FavoriteRouteAct activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FavoriteRouteAct activity) {
        final FavoriteRouteClickListener listener = new FavoriteRouteClickListener(activity);
        // Adds 85 to stateA, giving 85 while stateA stays 0.
        int i = stateA + 86 - 1;
        stateB = i % 128;
        return listener;
    }
}
