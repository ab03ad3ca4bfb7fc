/*
 * Stand-in for the Umeng SDK's upload scheduler (the SDK ships as AARs that no registry here
 * serves): it keeps the requests it is given and logs them; nothing is sent.
 */
package app.prefs;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class JobScheduler {
    private static JobScheduler instance;
    private final List<SyncRequest> requests = new ArrayList<SyncRequest>();

    static synchronized JobScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new JobScheduler();
        }
        return instance;
    }

    synchronized void schedule(SyncRequest request) {
        requests.add(request);
        Log.d("JobScheduler", "sync request at " + request.createdAt);
    }
}
