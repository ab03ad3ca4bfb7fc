/*
 * Forwards each dialog dismissal, together with the dismissed dialog, to the static
 * MPI3Act.onDialogDismiss, using the activity bound at creation.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(final DialogInterface dialog) {
        MPI3Act.onDialogDismiss(this.activity, dialog);
    }

    private final MPI3Act activity;

    private DismissListener(final MPI3Act activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(final MPI3Act activity) {
        return new DismissListener(activity);
    }
}
