package top.a1024bytes.mockloc.route.activity;

import app.prefs.ResultCallback;

/**
 * Holds both values from creation. run passes them unchanged to onRouteWritten on whichever thread
 * runs it.
 */
final class RouteEditTask implements Runnable {
    private final RouteEditAct activity;
    private final ResultCallback task;

    private RouteEditTask(RouteEditAct activity, ResultCallback task) {
        this.activity = activity;
        this.task = task;
    }

    public static Runnable create(RouteEditAct activity, ResultCallback task) {
        return new RouteEditTask(activity, task);
    }

    @Override
    public void run() {
        RouteEditAct.onRouteWritten(this.activity, this.task);
    }
}
