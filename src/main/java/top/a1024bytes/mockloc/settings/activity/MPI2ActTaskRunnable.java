/*
 * Wraps a call to the static MPI2Act.fillFields so it happens whenever run is invoked, always with
 * the activity captured at creation.
 */
package top.a1024bytes.mockloc.settings.activity;

final class MPI2ActTaskRunnable implements Runnable {
    private final MPI2Act activity;

    private MPI2ActTaskRunnable(MPI2Act activity) {
        this.activity = activity;
    }

    public static Runnable create(MPI2Act activity) {
        return new MPI2ActTaskRunnable(activity);
    }

    @Override
    public void run() {
        MPI2Act.fillFields(activity);
    }
}
