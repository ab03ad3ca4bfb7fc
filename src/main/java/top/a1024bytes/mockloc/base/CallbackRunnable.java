package top.a1024bytes.mockloc.base;

import app.prefs.Callback2;

final class CallbackRunnable implements Runnable {
    private final BaseSearchAct target;
    private final Callback2 callback;

    private CallbackRunnable(BaseSearchAct dispatcher, Callback2 callback) {
        this.target = dispatcher;
        this.callback = callback;
    }

    public static Runnable create(BaseSearchAct dispatcher, Callback2 callback) {
        return new CallbackRunnable(dispatcher, callback);
    }

    @Override
    public void run() {
        // Running this hands the stored callback back to its dispatcher rather than invoking it
        // directly.
        target.runCallback(callback);
    }
}
