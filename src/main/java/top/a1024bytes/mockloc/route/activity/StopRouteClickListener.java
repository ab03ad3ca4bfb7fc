package top.a1024bytes.mockloc.route.activity;

import android.view.View;

import app.prefs.ReflectHelper;

class StopRouteClickListener implements View.OnClickListener {
    final RouteStatusAct this$0;

    StopRouteClickListener(RouteStatusAct act) {
        this.this$0 = act;
    }

    @Override
    public void onClick(View view) {
        // Any failure, checked or not, leaves through sneakyThrow, so the later steps are skipped.
        try {
            // Obtains the instance from the resolved class's static accessor
            Object target;
            try {
                target = ((Class<?>) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf").invoke(null);
            } catch (Throwable t) {
                // Reflective invocation wraps the real error, so the underlying cause is rethrown
                // instead of the wrapper.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            String name = RouteStatusAct.getPkgName(this.this$0);
            // Passes the name to the instance; the result is not used
            try {
                ((Boolean) ((Class<?>) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02bc", String.class)
                        .invoke(target, new Object[] {name})).booleanValue();
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Reached only if both reflective calls succeed; the dialog is dismissed last.
            RouteStatusAct.refreshStatus(this.this$0);
            RouteStatusAct.getStopDialog(this.this$0).dismiss();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
