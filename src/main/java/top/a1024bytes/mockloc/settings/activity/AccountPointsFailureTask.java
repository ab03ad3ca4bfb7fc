package top.a1024bytes.mockloc.settings.activity;

/**
 * Posted to the UI thread by onFailure. It calls showMessage with a null message and a false flag.
 */
class AccountPointsFailureTask implements Runnable {
    // Rolling state counters; some parities deliberately throw.
    private static int lastState = 0;
    private static int initialState = 1;
    final AccountPointsCallback listener;

    AccountPointsFailureTask(final AccountPointsCallback listener) {
        try {
            this.listener = listener;
        } catch (final ArrayStoreException arrayStoreException) {
            throw arrayStoreException;
        }
    }

    @Override
    public void run() {
        final int n = initialState + 27;
        lastState = n % 128;
        AccountPointsAct.showMessage(this.listener.activity, null, false);
        final int state = lastState;
        // (s & 0x69) + (s | 0x69) equals s + 0x69. From 0 it gives 105.
        final int next = (state & 0x69) + (state | 0x69);
        initialState = next % 128;
        if (next % 2 == 0) {
            final int crash = 14 / 0;
        }
    }
}
