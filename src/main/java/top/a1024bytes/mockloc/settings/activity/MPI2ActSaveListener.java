package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;

import android.view.View;

class MPI2ActSaveListener implements View.OnClickListener {
    final MPI2Act activity;

    MPI2ActSaveListener( MPI2Act mpi2Act) {
        
        try {
            this.activity = mpi2Act;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
 
    @Override
    public void onClick(View view) {
        ClickAction dialog = MPI2Act.getConfirmDialog(this.activity);
        // The dialog is dismissed before the activity is notified.
        dialog.dismiss();
        MPI2Act.onDialogDismissed(this.activity);
    }

}
