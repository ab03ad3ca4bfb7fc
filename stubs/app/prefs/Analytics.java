/*
 * Stand-in for the Umeng analytics agent (not served by any registry): it keeps the page
 * resumes, pauses and events that the app reports in memory and logs them; nothing is sent.
 */
package app.prefs;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Analytics {
    private static final String TAG = "Analytics";
    private static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static List<String> getRecords() {
        return records;
    }

    private static void record(String line) {
        records.add(line);
        Log.d(TAG, line);
    }
}
