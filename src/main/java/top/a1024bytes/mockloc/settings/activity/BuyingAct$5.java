/*
 * Handles a click by dismissing its dialog, invoking the two reflectively resolved static methods,
 * finishing the activity and calling BuyingAct's access$3600. This is the same order as
 * BuyingAct$2. offset is read but never written in this class, so every click takes the same path.
 * A failure in either invocation stops the sequence and leaves through rethrow.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.MessageDialog;
import app.prefs.ReflectHelper;

import android.view.View;

class BuyingAct$5 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct activity;
    final MessageDialog val$dialog;

    BuyingAct$5(BuyingAct act, MessageDialog dialog) {
        try {
            activity = act;
        } catch (IllegalStateException e) {
            throw e;
        }
        try {
            val$dialog = dialog;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // offset stays 1, so next is 74, which is even, and case 1 runs on every click.
            int next = offset + 73;
            counter = next % 128;
            // Static no-argument methods resolved at runtime; an invocation's cause is rethrown as is.
            switch (next % 2 != 0 ? 0 : 1) {
                case 1:
                    // The dialog is dismissed before the reflective calls, so it is closed even if
                    // one of them throws.
                    val$dialog.dismiss();
                    try {
                        ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        // A cause is present when the invoked method itself threw. That cause
                        // replaces the reflective wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This invocation runs only if the first one returned normally.
                    try {
                        ((Class<?>) ReflectHelper.resolve(6, '\0', 78)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    break;
                default:
                    val$dialog.dismiss();
                    try {
                        ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Class<?>) ReflectHelper.resolve(6, '\0', 78)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int quotient = 47 / 0;
                    break;
            }

            // finish runs before access$3600, the same order as in the other handlers that end the
            // activity.
            activity.finish();
            BuyingAct.access$3600(activity);
            int value = offset;
            // This equals offset + 0x79 = 122, which is even, so case 22 returns and the statement
            // after the switch is never reached.
            next = (value ^ 0x79) + ((value & 0x79) << 1);
            counter = next % 128;
            switch (next % 2 != 0 ? 10 : 22) {
                case 22:
                    return;
                default:
                    break;
            }
            ((BuyingAct$5) null).superHashCode();
        } catch (Throwable undeclared) {
            // Exceptions keep their type. A failure in access$3600 surfaces after finish has
            // already run.
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the caught throwable itself is thrown.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
