/*
 * Holds the reply string captured by AccountPointsCallback.onResult. When run on the UI thread, it
 * passes that string and the callback's activity to showMessage. The boolean passed with them
 * depends on the parity of a static counter.
 */
package top.a1024bytes.mockloc.settings.activity;

/**
 * Runs on the UI thread and shows the message that onResult captured.
 */
class AccountPointsReplyTask implements Runnable {
    // Rolling state counters; some parities deliberately throw.
    private static int lastState = 0;
    private static int initialState = 1;
    final String val$message;
    final AccountPointsCallback this$1;

    AccountPointsReplyTask(final AccountPointsCallback this$1, final String val$message) {
        try {
            this.this$1 = this$1;
            try {
                this.val$message = val$message;
            } catch (final NumberFormatException ex) {
                throw ex;
            }
        } catch (final ClassCastException ex2) {
            throw ex2;
        }
    }

    @Override
    public void run() {
        final int n = initialState + 101;
        lastState = n % 128;
        // With the starting value 1, n is 102, which is even, so showMessage receives true; an odd
        // sum passes false.
        if (n % 2 != 0) {
            AccountPointsAct.showMessage(this.this$1.activity, this.val$message, false);
        } else {
            AccountPointsAct.showMessage(this.this$1.activity, this.val$message, true);
        }
        final int next = initialState + 78 - 1;
        lastState = next % 128;
        if (next % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
    }
}
