/*
 * Runnable posted when the reply body cannot be read as JSON. It shows a fixed network-error text
 * through BuyingAct's access$4400 on the stored activity.
 */
package top.a1024bytes.mockloc.settings.activity;

class BuyingAct$1$3 implements Runnable {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct$1 listener;

    BuyingAct$1$3(BuyingAct$1 o) {
        try {
            listener = o;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public void run() {
        // From counter 0, next is 9, which is odd, so the default case shows the text. counter is
        // left even after each call, which keeps this sum odd.
        int next = counter + 9;
        offset = next % 128;
        switch (next % 2 == 0 ? 81 : 12) {
            case 81:
                BuyingAct.access$4400(listener.activity, "网络异常，你可以切换网络重新尝试");
                int quotient = 34 / 0;
                break;
            default:
                BuyingAct.access$4400(listener.activity, "网络异常，你可以切换网络重新尝试");
                break;
        }

        // offset + 11 turns 9 into 20, which is even, so counter becomes 20 and the default return
        // runs.
        next = offset + 12 - 1;
        counter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                int length = ((Object[]) null).length;
                return;
            default:
                return;
        }
    }
}
