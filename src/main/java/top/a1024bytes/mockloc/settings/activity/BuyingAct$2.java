/*
 * Handles a click on a message dialog's button. It dismisses the dialog, invokes two static
 * no-argument methods found by reflection, finishes the activity, and then calls BuyingAct's
 * access$3600. A throwable raised at any step stops the rest and reaches the caller through
 * rethrow.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.MessageDialog;
import app.prefs.ReflectHelper;

import android.view.View;

class BuyingAct$2 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct activity;
    final MessageDialog val$dialog;

    BuyingAct$2(BuyingAct act, MessageDialog dialog) {
        try {
            activity = act;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
        try {
            val$dialog = dialog;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int value = counter;
            // This equals counter + 0x43. From 0, offset becomes 67.
            int next = (value ^ 0x43) + ((value & 0x43) << 1);
            offset = next % 128;
            val$dialog.dismiss();

            // Static no-argument methods resolved at runtime; an invocation's cause is rethrown as is.
            try {
                ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                // An InvocationTargetException carries the invoked method's exception as its
                // cause, so that exception surfaces. A lookup failure such as
                // NoSuchMethodException has no cause and is thrown itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The second method runs only if the first returned normally. If the first fails, the
            // second method, finish and access$3600 are all skipped.
            try {
                ((Class<?>) ReflectHelper.resolve(6, '\0', 78)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            value = offset;
            // This equals offset + 9: 67 + 9 = 76, so counter stays even.
            next = ((value | 9) << 1) - (value ^ 9);
            counter = next % 128;
            // finish runs before access$3600, so the accessor is called while the activity is
            // already finishing.
            activity.finish();
            BuyingAct.access$3600(activity);
            value = counter;
            // 76 + 0x4f = 155 is odd, so case 43 returns. counter is even on every click, which
            // keeps this sum odd.
            next = (value ^ 0x4f) + ((value & 0x4f) << 1);
            offset = next % 128;
            switch (next % 2 == 0 ? 53 : 43) {
                case 43:
                    return;
                default:
                    ((BuyingAct$2) null).superHashCode();
                    return;
            }
        } catch (Throwable undeclared) {
            // rethrow is typed to return RuntimeException so it can follow throw, but it always
            // throws. Checked reflective exceptions pass through without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown with its own type.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
