/*
 * Runnable posted from BuyingAct$1.onFailure. It shows the fixed network-error text through
 * BuyingAct's access$4400.
 */
package top.a1024bytes.mockloc.settings.activity;

class BuyingAct$1$5 implements Runnable {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct$1 listener;

    BuyingAct$1$5(BuyingAct$1 o) {
        try {
            listener = o;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void run() {
        int value = counter;
        // This equals counter + 0x6d. From 0 it is 109, which is odd, so the default case runs.
        // counter is kept even between calls, so this sum is always odd.
        int next = ((value | 0x6d) << 1) - (value ^ 0x6d);
        offset = next % 128;
        switch (next % 2 == 0 ? 17 : 4) {
            case 17:
                BuyingAct.access$4400(listener.activity, "网络异常，你可以切换网络重新尝试");
                int length = ((Object[]) null).length;
                break;
            default:
                BuyingAct.access$4400(listener.activity, "网络异常，你可以切换网络重新尝试");
                break;
        }

        value = offset;
        // This equals offset + 0x67: 109 + 103 = 212, so counter becomes 84, which is even.
        next = (value ^ 0x67) + ((value & 0x67) << 1);
        counter = next % 128;
    }
}
