/*
 * Wraps an MHActUploadCallback in a Runnable whose run passes it to
 * MHActUploadCallback.deliverFailure. The two methods alternate on two static counters: create
 * derives nextState from lastState, and run derives lastState from nextState.
 */
package top.a1024bytes.mockloc.settings.activity;

final class MhActTask implements Runnable {
    private static int lastState = 0;
    private static int nextState = 1;
    private final MHActUploadCallback host;

    @Override
    public void run() {
        MHActUploadCallback target;
        // nextState starts at 1 and only create writes it, as (lastState + 89) % 128 with an even
        // lastState, so it stays odd; i3 = i + 125 is then even and the guarded block is skipped.
        int i = nextState;
        int i2 = i | 125;
        int i3 = (i2 << 1) - (i ^ 125);
        int i4 = i3 % 128;
        lastState = i4;
        if (i3 % 2 != 0) {
            target = this.host;
            try {
                MHActUploadCallback.deliverFailure(target);
                Object obj = null;
                int hashCode = ((MhActTask) obj).superHashCode();
            } catch (ArrayStoreException e) {
                throw e;
            }
        }
        target = this.host;
        try {
            MHActUploadCallback.deliverFailure(target);
            int i6 = nextState;
            // An odd nextState plus 23 keeps lastState even, which in turn keeps create's result
            // odd.
            int i7 = i6 + 23;
            int i8 = i7 % 128;
            lastState = i8;
            int i9 = i7 % 2;
        } catch (Exception e3) {
            throw e3;
        }
    }

    private MhActTask(MHActUploadCallback host) {
        this.host = host;
    }

    public static Runnable create(MHActUploadCallback host) {
        MhActTask t = new MhActTask(host);
        int i = lastState;
        // XOR plus the shifted AND equals i + 89; with lastState 0 this is 89, which is odd, so i4
        // is 0 and the default case returns t.
        int i2 = (i ^ 89) + ((i & 89) << 1);
        int i3 = i2 % 128;
        nextState = i3;
        int i4 = i2 % 2 == 0 ? 1 : 0;
        switch (i4) {
            case 1:
                Object obj = null;
                int hashCode = ((MhActTask) obj).superHashCode();
                return t;
            default:
                return t;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
