/*
 * Handles a click by dismissing the dialog that BuyingAct's access$3700 returns. It then invokes
 * the two reflectively resolved static methods in a fixed order, finishes the activity and calls
 * access$3600. The counter arithmetic picks which duplicate case runs. rethrow lets checked
 * exceptions from reflection leave onClick unchanged.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectHelper;

import android.view.View;

class BuyingAct$3 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct activity;

    BuyingAct$3(BuyingAct act) {
        try {
            activity = act;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // From counter 0, next is 91, which is odd, so case 29 runs. counter is left even
            // after each click, so this stays odd later too (92 + 91 = 183).
            int next = counter + 91;
            offset = next % 128;
            // Static no-argument methods resolved at runtime; an invocation's cause is rethrown as is.
            switch (next % 2 == 0 ? 77 : 29) {
                case 29:
                    // access$3700 must return a non-null dialog here. Otherwise a
                    // NullPointerException ends the click before any method is invoked.
                    BuyingAct.access$3700(activity).dismiss();
                    try {
                        ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    break;
                default:
                    BuyingAct.access$3700(activity).dismiss();
                    try {
                        ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int quotient = 61 / 0;
                    break;
            }

            int value = offset;
            // This equals offset + 0x19: 91 + 25 = 116, so counter stays even.
            next = (value ^ 0x19) + ((value & 0x19) << 1);
            counter = next % 128;
            // The second resolved method runs only after the first one succeeded inside the
            // switch.
            try {
                ((Class<?>) ReflectHelper.resolve(6, '\0', 78)).getMethod("\u0971", (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            activity.finish();
            BuyingAct act = activity;
            value = offset;
            // (value & 1) + (value | 1) equals offset + 1: 91 + 1 = 92, which is even.
            next = (value & 1) + (value | 1);
            counter = next % 128;
            BuyingAct.access$3600(act);
            value = counter;
            // counter + 0x23 = 127, so offset stays odd.
            next = (value & 0x23) + (value | 0x23);
            offset = next % 128;
        } catch (Throwable undeclared) {
            // Any throwable leaves onClick with its own type. If access$3600 fails, finish has
            // already run.
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
