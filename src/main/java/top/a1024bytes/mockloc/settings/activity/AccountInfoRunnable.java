/*
 * Adapts an AccountInfoLogoutCallback to Runnable: each run passes the callback given at creation
 * to the static AccountInfoLogoutCallback.deliverResult.
 */
package top.a1024bytes.mockloc.settings.activity;

final class AccountInfoRunnable implements Runnable {
    private final AccountInfoLogoutCallback listener;

    private AccountInfoRunnable(AccountInfoLogoutCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns a fresh wrapper on each call.
     */
    public static Runnable create(AccountInfoLogoutCallback listener) {
        return new AccountInfoRunnable(listener);
    }

    @Override
    public void run() {
        AccountInfoLogoutCallback.deliverResult(listener);
    }
}
