/*
 * Runnable that passes the message string read from the reply to BuyingAct's access$4400 on the
 * stored activity. It has no branches.
 */
package top.a1024bytes.mockloc.settings.activity;

class BuyingAct$1$4 implements Runnable {
    // Counters kept in step with the other callbacks.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct$1 listener;
    final String val$message;

    BuyingAct$1$4(BuyingAct$1 o, String s) {
        try {
            listener = o;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }

        try {
            val$message = s;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void run() {
        // From counter 0, offset becomes 85 and counter then becomes 150 % 128 = 22. Neither value
        // changes what is shown.
        int next = counter + 86 - 1;
        offset = next % 128;
        BuyingAct.access$4400(listener.activity, val$message);
        next = offset + 66 - 1;
        counter = next % 128;
    }
}
