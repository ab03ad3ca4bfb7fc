/*
 * Produces a Runnable that calls the static MHActDownloadCallback.deliverFailure with the host
 * given to create each time it runs. The constructor is private, so create is the only way to get
 * one, and it can be posted more than once.
 */
package top.a1024bytes.mockloc.settings.activity;

/**
 * Runnable that calls MHActDownloadCallback.deliverFailure on its host each time it runs.
 */
final class MockHelperRunnable implements Runnable {
    private final MHActDownloadCallback host;
    // Branch counters; their parity selects the branches below.
    private static int stateA = 0;
    private static int stateB = 1;

    private MockHelperRunnable(MHActDownloadCallback host) {
        this.host = host;
    }

    public static Runnable create(MHActDownloadCallback host) {
        final MockHelperRunnable runnable = new MockHelperRunnable(host);
        // (a & b) + (a | b) equals a + b, so this is stateA + 17.
        int i = (stateA & 0x11) + (stateA | 0x11);
        stateB = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return runnable;
    }

    @Override
    public void run() {
        // The same sum form yields stateB + 5; the counter does not change what is delivered.
        int i = (stateB & 5) + (stateB | 5);
        stateA = i % 128;
        MHActDownloadCallback.deliverFailure(this.host);
        if (i % 2 != 0) {
            int i3 = 25 / 0;
        }
        // stateB + 8 - 1, giving stateB + 7.
        int i4 = stateB + 8 - 1;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
