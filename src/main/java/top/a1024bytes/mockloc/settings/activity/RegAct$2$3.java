/*
 * Runnable posted on a registration failure that calls RegAct.handleRegisterResult with null,
 * picking the boolean from the parity of a stepped static value.
 */
package top.a1024bytes.mockloc.settings.activity;

class RegAct$2$3 implements Runnable {
    // Static counters stepped on every call; their parity picks the branches below.
    private static int counter = 0;
    private static int flag = 1;
    final RegAct$2 parent;

    RegAct$2$3(RegAct$2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        int i = flag;
        // The expression (i ^ 1) + ((i & 1) << 1) is i + 1. This class only reads flag, so it
        // stays 1, next is always 2, and false is passed.
        int next = (i ^ 1) + ((i & 1) << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            parent.activity.handleRegisterResult(null, true);
        } else {
            parent.activity.handleRegisterResult(null, false);
        }
        int j = flag + 107;
        counter = j % 128;
        if (j % 2 != 0) {
            ((RegAct$2$3) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
