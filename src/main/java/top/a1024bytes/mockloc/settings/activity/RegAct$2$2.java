/*
 * Runnable that hands a registration result string to RegAct.handleRegisterResult with true, after
 * stepping the static counter and flag.
 */
package top.a1024bytes.mockloc.settings.activity;

class RegAct$2$2 implements Runnable {
    // Static counters stepped on every call; their parity picks the branches below.
    private static int counter = 0;
    private static int flag = 1;
    final RegAct$2 parent;
    final String result;

    RegAct$2$2(RegAct$2 parent, String result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        int i = counter;
        // XOR plus doubled AND adds 95. From counter 0, next is 95, which is odd, so flag becomes
        // 95.
        int next = (i ^ 0x5f) + ((i & 0x5f) << 1);
        flag = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        parent.activity.handleRegisterResult(result, true);
        int j = flag + 119;
        counter = j % 128;
        if (j % 2 != 0) {
            int trap = 97 / 0;
        }
    }
}
