package top.a1024bytes.mockloc.settings.activity;

class RegAct$1$4 implements Runnable {
    // Static counters stepped on every call; their parity picks the branch below.
    private static int counter = 0;
    private static int flag = 1;
    final RegAct$1 parent;

    RegAct$1$4(RegAct$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        int i = counter;
        // (i & 9) + (i | 9) equals i + 9. With counter at 0, next is 9, which is odd, so the
        // failure is reported with false.
        int next = (i & 9) + (i | 9);
        flag = next % 128;
        if (next % 2 == 0) {
            parent.activity.handleSendCodeResult(null, true);
        } else {
            parent.activity.handleSendCodeResult(null, false);
        }
    }
}
