/*
 * Times how long named pages stay open. onPageStart stamps a start time per name, and onPageEnd
 * removes that stamp and records the name and elapsed milliseconds in one static JSON object.
 * uploadPageData saves that object to EventStore and resets it. Only the last ended page is held,
 * because each onPageEnd replaces the previous record.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class PageTimeTracker {
    /**
     * This is shared by all instances and guarded by the class lock; when it is empty, nothing is
     * waiting to upload.
     */
    private static JSONObject pageData = new JSONObject();
    private final Map pageStartTimes = new HashMap();

    public void onPageStart(String name) {
        if (!TextUtils.isEmpty(name)) {
            synchronized (this.pageStartTimes) {
                // Starting the same name twice overwrites its stamp, so timing restarts from the
                // later call.
                this.pageStartTimes.put(name, Long.valueOf(System.currentTimeMillis()));
            }
        }
    }

    public void onPageEnd(String name) {
        if (!TextUtils.isEmpty(name)) {
            Long startTime;
            synchronized (this.pageStartTimes) {
                startTime = (Long) this.pageStartTimes.remove(name);
            }
            if (startTime != null) {
                // For example, a start at 1000 and an end at 4500 give a duration of 3500.
                long duration = System.currentTimeMillis() - startTime.longValue();
                synchronized (PageTimeTracker.class) {
                    try {
                        // A fresh object replaces any record not yet uploaded, which discards that
                        // record.
                        pageData = new JSONObject();
                        pageData.put("page_name", name);
                        pageData.put("duration", duration);
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    public void endLongestPage() {
        Iterator it;
        String longestPage = null;
        long longestTime = 0;
        synchronized (this.pageStartTimes) {
            it = this.pageStartTimes.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // This keeps the largest start stamp, meaning the page started last; for example,
                // stamps 100 and 300 select the page at 300.
                if (((Long) entry.getValue()).longValue() > longestTime) {
                    longestTime = ((Long) entry.getValue()).longValue();
                    longestPage = (String) entry.getKey();
                }
            }
        }
        if (longestPage != null) {
            onPageEnd(longestPage);
        }
    }

    public static void uploadPageData(Context context) {
        if (context != null) {
            try {
                synchronized (PageTimeTracker.class) {
                    // Nothing is saved unless a page has ended since the last upload.
                    if (pageData.length() > 0) {
                        EventStore.getInstance(context).saveEvent(IdGenerator.generate(), pageData, EventStore.EventType.PAGE);
                        pageData = new JSONObject();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
