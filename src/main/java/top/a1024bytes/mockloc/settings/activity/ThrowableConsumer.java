/*
 * Adapts MPI3Act.onExportFailed to the app.prefs.Consumer interface for one bound activity,
 * created through create. nextState is never written in this class, so it stays 1 and fixes the
 * branch that each method takes.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.Consumer;

/**
 * Each accepted value is cast to Throwable before MPI3Act.onExportFailed runs. A value of any other
 * type fails with ClassCastException, and null passes through.
 */
final class ThrowableConsumer implements Consumer {
    private static int lastState = 0;
    private static int nextState = 1;
    private final MPI3Act activity;

    private ThrowableConsumer(MPI3Act activity) {
        this.activity = activity;
    }

    public static Consumer create(MPI3Act activity) {
        ThrowableConsumer t = new ThrowableConsumer(activity);
        int i = nextState;
        // 1 + 59 is 60, which is even, so the empty check is passed and lastState becomes 60.
        int i2 = i + 59;
        int i3 = i2 % 128;
        lastState = i3;
        if (i2 % 2 != 0) {
        }
        return t;
    }

    @Override // app.prefs.Consumer
    public void accept(Object obj) {
        MPI3Act act;
        int i = nextState;
        // 1 + 77 is 78, which is even, so i4 is '5' and the switch goes to the default case, which
        // calls onExportFailed and returns.
        int i2 = i + 77;
        int i3 = i2 % 128;
        lastState = i3;
        int i4 = i2 % 2 != 0 ? 0 : '5';
        switch (i4) {
            default:
                act = this.activity;
                MPI3Act.onExportFailed(act, (Throwable) obj);
                int i5 = nextState;
                // After the call, lastState is recomputed as 1 + 59 = 60; the parity check that
                // follows has no body.
                int i6 = i5 + 59;
                int i7 = i6 % 128;
                lastState = i7;
                if (i6 % 2 == 0) {
                }
                return;
            case 0:
                act = this.activity;
                MPI3Act.onExportFailed(act, (Throwable) obj);
                Object obj2 = null;
                int hashCode = ((ThrowableConsumer) obj2).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
