package top.a1024bytes.mockloc.settings.activity;

class SignUpActLoginReplyTask implements Runnable {
    // Static counters stepped on every call; their parity picks the branch below.
    private static int counter = 0;
    private static int flag = 1;
    final SignUpActLoginCallback parent;
    final String result;

    SignUpActLoginReplyTask(SignUpActLoginCallback parent, String result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        int i = counter + 42 - 1;
        flag = i % 128;
        SignUpAct act = parent.activity;
        String value = result;
        // counter stays even, so next is even: 0 + 41 = 41, then 41 + 113 = 154. Both branches
        // report the result with true.
        int next = flag + 113;
        counter = next % 128;
        if (next % 2 == 0) {
            act.onSignUpResult(value, true);
        } else {
            act.onSignUpResult(value, true);
            int length = ((Object[]) null).length;
        }
    }
}
