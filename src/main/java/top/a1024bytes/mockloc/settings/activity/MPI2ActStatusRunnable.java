package top.a1024bytes.mockloc.settings.activity;

import android.view.View;

class MPI2ActStatusRunnable implements Runnable {
    final MPI2Act activity;

    MPI2ActStatusRunnable(MPI2Act mpi2Act) {
        try {
            this.activity = mpi2Act;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void run() {
        // Shows the status view. It touches a view, so it must run on the UI thread.
        MPI2Act.getStatusView(this.activity).setVisibility(View.VISIBLE);
    }
}
