package top.a1024bytes.mockloc.application;

/**
 * MyApp for tests: Robolectric calls onTerminate after each test, and MyApp's ends the process, so
 * here it only records that it was called.
 */
public class TestMyApp extends MyApp {
    public static boolean terminated;

    @Override
    public void onTerminate() {
        terminated = true;
    }
}
