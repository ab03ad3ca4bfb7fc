/*
 * Wraps a BaseSearchAct and a ResultCallback as a Runnable, so the callback can be posted or run
 * later.
 */
package top.a1024bytes.mockloc.base;

import app.prefs.ResultCallback;

final class CallbackRunnable implements Runnable {
    private final BaseSearchAct target;
    private final ResultCallback callback;

    private CallbackRunnable(BaseSearchAct dispatcher, ResultCallback callback) {
        this.target = dispatcher;
        this.callback = callback;
    }

    public static Runnable create(BaseSearchAct dispatcher, ResultCallback callback) {
        return new CallbackRunnable(dispatcher, callback);
    }

    @Override
    public void run() {
        // Passes the stored callback to the activity's runCallback on each run.
        target.runCallback(callback);
    }
}
