package top.a1024bytes.mockloc.settings.activity;

class RegAct$1$2 implements Runnable {
    // Static counters stepped on every call; their parity picks the branch below.
    private static int counter = 0;
    private static int flag = 1;
    final RegAct$1 parent;
    final String result;

    RegAct$1$2(RegAct$1 parent, String result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        int i = counter;
        // (i & 0x6b) + (i | 0x6b) equals i + 107. With counter at 0, next is 107, which is odd, so
        // the result is passed with true.
        int next = (i & 0x6b) + (i | 0x6b);
        flag = next % 128;
        if (next % 2 == 0) {
            parent.activity.handleSendCodeResult(result, false);
        } else {
            parent.activity.handleSendCodeResult(result, true);
        }
    }
}
