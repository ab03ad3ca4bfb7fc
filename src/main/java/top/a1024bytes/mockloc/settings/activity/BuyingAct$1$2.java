/*
 * Runnable posted by BuyingAct$1 when the reply's status is 0. It only calls BuyingAct's
 * access$4300 on the stored activity, and the static counters choose which copy of that call runs.
 */
package top.a1024bytes.mockloc.settings.activity;

class BuyingAct$1$2 implements Runnable {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct$1 listener;

    BuyingAct$1$2(BuyingAct$1 o) {
        try {
            listener = o;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public void run() {
        int value = counter;
        // This mix equals counter + 0x77. counter is never written in this class, so it stays 0:
        // next is 119, which is odd, and the default case runs without throwing.
        int next = (value ^ 0x77) + ((value & 0x77) << 1);
        offset = next % 128;
        switch (next % 2) {
            case 0:
                BuyingAct.access$4300(listener.activity);
                int length = ((Object[]) null).length;
                break;
            default:
                BuyingAct.access$4300(listener.activity);
                break;
        }

        value = counter;
        // This also equals counter + 0x53, which is 83 and odd, so every call takes the default
        // return.
        next = ((value | 0x53) << 1) - (value ^ 0x53);
        offset = next % 128;
        switch (next % 2) {
            case 0:
                int quotient = 11 / 0;
                return;
            default:
                return;
        }
    }
}
