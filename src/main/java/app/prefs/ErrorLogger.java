package app.prefs;

import android.util.Log;

/**
 * Logs the errors that the app catches and goes on from.
 */
public class ErrorLogger {
    private static final String TAG = "MY-ERROR";

    public static void log(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
