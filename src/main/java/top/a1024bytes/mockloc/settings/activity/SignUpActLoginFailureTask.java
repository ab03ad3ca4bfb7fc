package top.a1024bytes.mockloc.settings.activity;

class SignUpActLoginFailureTask implements Runnable {
    // Static counters stepped on every call; their parity picks the branch below.
    private static int counter = 0;
    private static int flag = 1;
    final SignUpActLoginCallback parent;

    SignUpActLoginFailureTask(SignUpActLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        int i = flag;
        // This sum equals i + 17. flag stays odd, so next is even: 1 + 17 = 18, then 18 + 81 = 99
        // for flag.
        int next = (i & 0x11) + (i | 0x11);
        counter = next % 128;
        if (next % 2 == 0) {
            parent.activity.onSignUpResult(null, false);
        } else {
            parent.activity.onSignUpResult(null, false);
        }
        int j = counter + 82 - 1;
        flag = j % 128;
        if (j % 2 == 0) {
            int trap = 17 / 0;
        }
    }
}
