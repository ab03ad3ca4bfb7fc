/*
 * Stand-in for the Umeng SDK's event store (the SDK ships as AARs that no registry here serves):
 * it keeps the events it is given in memory and writes them to the SDK's preferences when asked;
 * nothing is sent.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventStore {
    enum EventType {
        PAGE
    }

    private static EventStore instance;
    private final SharedPreferences prefs;
    private JSONArray events = new JSONArray();

    private EventStore(Context context) {
        prefs = PrefsUtils.getPrefs(context);
    }

    static synchronized EventStore getInstance(Context context) {
        if (instance == null) {
            instance = new EventStore(context.getApplicationContext());
        }
        return instance;
    }

    synchronized void saveEvent(String id, JSONObject data, EventType type) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("id", id);
        event.put("type", type.name());
        event.put("data", data);
        events.put(event);
    }

    /** With persist, writes the kept events to the preferences; with clear, drops them after. */
    synchronized void save(boolean clear, boolean persist) {
        if (persist) {
            prefs.edit().putString("events", events.toString()).commit();
        }
        if (clear) {
            events = new JSONArray();
        }
    }
}
