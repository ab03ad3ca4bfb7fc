/*
 * Relays a ReflectCallback outcome to RegAct.handleSendCodeResult on the UI thread. onResult posts
 * RegAct$1$2 with the string, and onFailure posts RegAct$1$4, which passes null. Each method
 * writes one static counter from the other.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

class RegAct$1 implements ReflectCallback {
    // Static counters stepped on every call; their parity picks the branches below.
    private static int counter = 0;
    private static int flag = 1;
    final RegAct activity;

    RegAct$1(RegAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        RegAct act = activity;
        RegAct$1$2 task = new RegAct$1$2(this, result);
        // With flag at 1, i is 102, which is even, so only the post runs and counter becomes 102.
        int i = flag + 102 - 1;
        counter = i % 128;
        if (i % 2 == 0) {
            act.runOnUiThread(task);
        } else {
            act.runOnUiThread(task);
            int length = ((Object[]) null).length;
        }
        int j = counter;
        // XOR plus doubled AND adds 47. From counter 102, next is 149, flag becomes 21, and the
        // odd value returns.
        int next = (j ^ 0x2f) + ((j & 0x2f) << 1);
        flag = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 34 / 0;
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new RegAct$1$4(this));
        int i = counter + 99;
        flag = i % 128;
    }
}
