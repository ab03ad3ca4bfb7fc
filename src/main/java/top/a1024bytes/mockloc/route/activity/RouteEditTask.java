package top.a1024bytes.mockloc.route.activity;

import app.prefs.Callback2;

/**
 * Holds both values from creation. run passes them unchanged to onRouteWritten on whichever thread
 * runs it.
 */
final class RouteEditTask implements Runnable {
    private final RouteEditAct activity;
    private final Callback2 task;

    private RouteEditTask(RouteEditAct activity, Callback2 task) {
        this.activity = activity;
        this.task = task;
    }

    public static Runnable create(RouteEditAct activity, Callback2 task) {
        return new RouteEditTask(activity, task);
    }

    @Override
    public void run() {
        RouteEditAct.onRouteWritten(this.activity, this.task);
    }
}
