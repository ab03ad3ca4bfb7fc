/*
 * Runs on the UI thread and passes the stored onResult text to onInfoReply on the activity,
 * together with two flags. Both flags come from the parity of HeartbeatB + 89.
 */
package top.a1024bytes.mockloc.settings.activity;

/**
 * UI-thread task that forwards the onResult message to the activity together with two flags.
 */
class AccountInfoEmailReplyTask
implements Runnable {
    private static int HeartbeatA;
    private static int HeartbeatB;
    final AccountInfoEmailCallback this$1;
    final String message;
    static {
        HeartbeatB = 1;
    }

    AccountInfoEmailReplyTask(AccountInfoEmailCallback callback, String string) {
        this.this$1 = callback;
        this.message = string;
    }

    @Override
    public void run() {
        int n = HeartbeatB;
        // This equals HeartbeatB + 89. With HeartbeatB at its initial 1, n2 is 90, which is even,
        // so both flags become true.
        int n2 = (n ^ 89) + ((n & 89) << 1);
        HeartbeatA = n2 % 128;
        AccountInfoAct accountInfoAct = this.this$1.activity;
        boolean first;
        boolean second;
        if (n2 % 2 != 0) {
            first = false;
            second = false;
        } else {
            first = true;
            second = true;
        }
        String string = this.message;
        int n3 = HeartbeatA;
        // This equals HeartbeatA + 61. onInfoReply is called before its parity is checked.
        int n4 = (n3 & 61) + (n3 | 61);
        HeartbeatB = n4 % 128;
        AccountInfoAct.onInfoReply(accountInfoAct, first, second, string);
        if (n4 % 2 == 0) {
            // deliberately throws NullPointerException
            int n5 = ((Object[]) null).length;
        }
    }
}
