/*
 * Takes the outcome of a ReflectCallback request and passes it to the UI thread. onResult waits
 * two seconds, then posts an AccountPointsReplyTask that carries the reply string. onFailure posts
 * an AccountPointsFailureTask at once. Both methods advance static counters shared by every
 * instance.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

class AccountPointsCallback implements ReflectCallback {
    // Rolling state counters; some parities deliberately throw.
    private static int lastState = 0;
    private static int initialState = 1;
    final AccountPointsAct activity;

    AccountPointsCallback(final AccountPointsAct activity) {
        try {
            this.activity = activity;
        } catch (final ClassCastException ex) {
            throw ex;
        }
    }

    @Override
    public void onResult(final String s) {
        final int state = initialState;
        // The xor plus the shifted and adds 0x23, so a state of 1 gives 36.
        final int n = (state ^ 0x23) + ((state & 0x23) << 1);
        lastState = n % 128;
        try {
            // Blocks the thread that delivered the result for two seconds before the message is
            // posted.
            Thread.sleep(2000L);
            final int last = lastState;
            initialState = ((last & 0x75) + (last | 0x75)) % 128;
        } catch (final InterruptedException ex) {
            // Interrupted: post the message right away.
        }
        this.activity.runOnUiThread(new AccountPointsReplyTask(this, s));
        final int n2 = lastState + 75;
        initialState = n2 % 128;
        if (n2 % 2 == 0) {
            final int crash = 24 / 0;
        }
    }

    @Override
    public void onFailure() {
        final AccountPointsAct act = this.activity;
        final AccountPointsFailureTask task = new AccountPointsFailureTask(this);
        final int state = lastState;
        // The same addition form gives state plus 0x5f, so 0 becomes 95.
        final int n = (state ^ 0x5f) + ((state & 0x5f) << 1);
        initialState = n % 128;
        act.runOnUiThread(task);
        final int n2 = lastState + 91;
        initialState = n2 % 128;
        if (n2 % 2 == 0) {
            final int crash = 16 / 0;
        }
    }
}
