/*
 * Wraps a logout callback in a Runnable whose run passes it to
 * AccountInfoLogoutCallback.deliverFailure; create is the only way to build one, and both methods
 * set the shared static flowIndex from flowStep.
 */
package top.a1024bytes.mockloc.settings.activity;

final class AccountInfoTask
        implements Runnable {

    private static int flowIndex = 0;
    private static int flowStep = 1;
    private final AccountInfoLogoutCallback callback;
    private AccountInfoTask(AccountInfoLogoutCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(AccountInfoLogoutCallback callback) {
        AccountInfoTask taskItem = new AccountInfoTask(callback);
        int i = flowStep;
        // This equals i + 1, so with flowStep at 1 it gives 2, and flowIndex becomes 2.
        int i2 = ((i | 1) << 1) - (i ^ 1);
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return taskItem;
    }

    @Override
    public void run() {
        int i = flowStep;
        // This equals i + 87; flowStep is never written here and stays 1, so i1 is 88, flowIndex
        // is 88, and the even branch below is taken.
        int i1 = ((i | 87) << 1) - (i ^ 87);
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            AccountInfoLogoutCallback.deliverFailure(this.callback);
            return;
        }
        AccountInfoLogoutCallback.deliverFailure(this.callback);
        // throws ArithmeticException on odd counter values
        int i2 = 88 / 0;
    }
}
