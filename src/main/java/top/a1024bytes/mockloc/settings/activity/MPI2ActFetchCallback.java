package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

class MPI2ActFetchCallback implements ReflectCallback {
    final MPI2Act activity;

    MPI2ActFetchCallback(MPI2Act mpi2Act) {
        try {
            this.activity = mpi2Act;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public void onResult(final String msg) {
        try {
            // Blocks the calling thread for 1.5 seconds, so this callback must not be invoked on
            // the UI thread.
            Thread.sleep(1500L);
        } catch (InterruptedException ex) {
            // an interrupted wait still posts the status
        }
        // The message is handed to the UI thread, and applyStatus passes it on with true.
        activity.runOnUiThread(MPI2ActStringRunnable.create(this, msg));
    }

    static void applyStatus(MPI2ActFetchCallback callback, String msg) {
        MPI2Act.showResult(callback.activity, true, msg);
    }

    static void applyFailure(MPI2ActFetchCallback callback) {
        MPI2Act.showResult(callback.activity, false, null);
    }

    @Override
    public void onFailure() {
        // The failure path reaches showResult with false and a null message.
        activity.runOnUiThread(MPI2ActFailureRunnable.create(this));
    }

}
