/*
 * Runs when the user confirms deleting a route that is still listed as in use. It dismisses the
 * fragment's dialog and gets a service object from a static no-argument method of a class resolved
 * through ReflectHelper. It then calls a one-String method on that object with the item's package
 * name. Last, it deletes the stored route and asks the fragment to rescan.
 */
package app.prefs;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final RouteListFragment outer;
    final AppInfoItem appInfo;

    DeleteConfirmListener(RouteListFragment routeListFragment, AppInfoItem appInfo2) {
        this.outer = routeListFragment;
        this.appInfo = appInfo2;
    }

    @Override
    public void onClick(View v) {
        try {
            outer.dialog.dismiss();
            Object service;
            try {
                // The fragment's confirmDelete resolves the same class and method name; reflection
                // wraps the callee's exception, so its cause is rethrown when present.
                service = ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // 点击确定后删除
            String packageName = appInfo.packageName;
            try {
                ((Boolean) ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02bc", String.class).invoke(service, new Object[]{packageName})).booleanValue();
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Deletion and rescan run only when both reflective calls returned without throwing.
            RouteManager.deleteRoute(appInfo.packageName);
            this.outer.startScan();
        } catch (Throwable th) {
            // Every failure leaves onClick unchecked, as the listener interface declares no
            // exceptions.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
