package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

class RegAct$2 implements ReflectCallback {
    // Static counters stepped on every call; their parity picks the branch below.
    private static int counter = 0;
    private static int flag = 1;
    final RegAct activity;

    RegAct$2(RegAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // runOnUiThread runs handleRegisterResult on the UI thread. A failure passes null in place
        // of a result.
        activity.runOnUiThread(new RegAct$2$2(this, result));
        int i = counter + 44 - 1;
        flag = i % 128;
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new RegAct$2$3(this));
        int i = counter + 100 - 1;
        flag = i % 128;
        if (i % 2 == 0) {
            int trap = 68 / 0;
        }
    }
}
