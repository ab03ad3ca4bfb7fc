package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectHelper;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Method;

class MPI2ActSaveRunnable implements Runnable {
    final MPI2Act activity;

    MPI2ActSaveRunnable( MPI2Act mpi2Act) {
        
        try {
            this.activity = mpi2Act;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void run() {
        // If the activity is no longer running, only the dialog closes. No result is set and the
        // activity stays open.
        if (!MPI2Act.isRunning(this.activity)) {
            MPI2Act.getMessageDialog(this.activity).dismiss();
            return;
        }

        final Intent i = new Intent();
        i.putExtra("needRefresh", true);
        i.putExtra("pkgName", MPI2Act.getPkgName(this.activity));
        // The result carries the refresh flag and the package name.
        this.activity.setResult(Activity.RESULT_OK, i);

        String value = MPI2Act.getPkgName(this.activity);
        try {
             Class<?> targetClass = (Class<?>) ReflectHelper.resolve(6, '\0', 114);
             Method method = targetClass.getMethod("\u02bc", String.class);
             Object[] args = new Object[] { value };
             method.invoke(null, args);
         } catch (Throwable throwable) {
             // report the target's own exception rather than the reflection wrapper
             Throwable cause = throwable.getCause();
             // Any failure is rethrown unchecked, so the dialog stays open and finish is skipped.
             if (cause != null) {
                 throw rethrow(cause);
             }
             throw rethrow(throwable);
         }
        MPI2Act.getMessageDialog(this.activity).dismiss();
        this.activity.finish();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
