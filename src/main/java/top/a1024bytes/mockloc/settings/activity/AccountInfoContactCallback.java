/*
 * Hands the outcome of a ReflectCallback request to the activity on its UI thread. onFailure posts
 * an AccountInfoContactFailureTask, and onResult posts an AccountInfoContactReplyTask that carries
 * the text. The static counters are shared by every instance of this class and change around each
 * post.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

class AccountInfoContactCallback
implements ReflectCallback {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoAct activity;
    static {
        HeartbeatB = 1;
    }

    AccountInfoContactCallback(AccountInfoAct accountInfoAct) {
        this.activity = accountInfoAct;
    }

    @Override
    public void onFailure() {
        AccountInfoAct accountInfoAct = this.activity;
        // onFailure has no text, so this task carries none.
        AccountInfoContactFailureTask runnable = new AccountInfoContactFailureTask(this);
        accountInfoAct.runOnUiThread(runnable);
        int n = HeartbeatA + 75;
        HeartbeatB = n % 128;
        if (n % 2 == 0) {
            // deliberately throws NullPointerException
            int n2 = ((Object[]) null).length;
        }
    }

    @Override
    public void onResult(String string) {
        AccountInfoAct accountInfoAct = this.activity;
        AccountInfoContactReplyTask runnable = new AccountInfoContactReplyTask(this, string);
        int n = HeartbeatB;
        // This equals HeartbeatB + 95. With HeartbeatB still at its initial 1, n2 is 96 and
        // HeartbeatA becomes 96.
        int n2 = (n & 95) + (n | 95);
        HeartbeatA = n2 % 128;
        accountInfoAct.runOnUiThread(runnable);
        if (n2 % 2 != 0) {
            // deliberately throws NullPointerException
            int n3 = ((Object[]) null).length;
        }
        int n4 = HeartbeatA;
        // This equals HeartbeatA + 65, kept below 128.
        int n5 = (n4 & 65) + (n4 | 65);
        HeartbeatB = n5 % 128;
        if (n5 % 2 == 0) {
            // deliberately throws NullPointerException
            int n6 = ((Object[]) null).length;
        }
    }
}
