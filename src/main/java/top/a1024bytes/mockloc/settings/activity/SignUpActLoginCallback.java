package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

class SignUpActLoginCallback implements ReflectCallback {
    // Static counters stepped on every call; their parity picks the branch below.
    private static int counter = 0;
    private static int flag = 1;
    final SignUpAct activity;

    SignUpActLoginCallback(SignUpAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // runOnUiThread makes onSignUpResult run on the UI thread.
        activity.runOnUiThread(new SignUpActLoginReplyTask(this, result));
        int i = counter + 10 - 1;
        flag = i % 128;
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new SignUpActLoginFailureTask(this));
        int i = counter;
        // counter is never written in this class, so next is 0 + 93 = 93, which is odd, and the
        // branch is skipped.
        int next = (i & 0x5d) + (i | 0x5d);
        flag = next % 128;
        if (next % 2 == 0) {
            ((SignUpActLoginCallback) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
