package top.a1024bytes.mockloc.settings.activity;

/**
 * Keeps the listener reachable until discarded; running it again forwards again each time.
 */
final class AccountInfoRunnable implements Runnable {
    private final AccountInfoAct$5 listener;

    private AccountInfoRunnable(AccountInfoAct$5 listener) {
        this.listener = listener;
    }

    public static Runnable create(AccountInfoAct$5 listener) {
        return new AccountInfoRunnable(listener);
    }

    @Override
    public void run() {
        AccountInfoAct$5.access$2700(listener);
    }
}
