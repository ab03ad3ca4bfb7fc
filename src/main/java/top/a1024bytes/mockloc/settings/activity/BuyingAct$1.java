/*
 * Receives the outcome of a request and posts one runnable to the activity's UI thread. onResult
 * parses the reply as JSON. A status of 0 posts BuyingAct$1$2, any other status posts
 * BuyingAct$1$4 with the reply's msg field, and a JSONException posts BuyingAct$1$3. onFailure
 * posts BuyingAct$1$5. Each runnable keeps this callback so it can reach the activity.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BuyingAct$1 implements ReflectCallback {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    /**
     * The activity that runs every posted runnable. The runnables read it through their listener
     * field.
     */
    final BuyingAct activity;

    BuyingAct$1(BuyingAct act) {
        try {
            activity = act;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void onResult(String content) {
        try {
            // If the body is not JSON, has no status readable as an int, or has a nonzero status
            // but no msg field, a JSONException is raised and the catch below handles it.
            JSONObject obj = new JSONObject(content);
            int value = counter;
            // counter is never written in this class, so it stays 0. next is 0 + 0x13 = 19, which
            // is odd, and status is read in the default case.
            int next = (value ^ 0x13) + ((value & 0x13) << 1);
            offset = next % 128;
            int status;
            switch (next % 2 == 0 ? 1 : 0) {
                case 1:
                    status = obj.getInt("status");
                    int length = ((Object[]) null).length;
                    break;
                default:
                    status = obj.getInt("status");
                    break;
            }

            if (status == 0) {
                BuyingAct act = activity;
                BuyingAct$1$2 task = new BuyingAct$1$2(this);
                value = counter;
                next = ((value | 0x31) << 1) - (value ^ 0x31);
                offset = next % 128;
                act.runOnUiThread(task);
                value = counter;
                next = (value ^ 0x63) + ((value & 0x63) << 1);
                offset = next % 128;
                return;
            }

            // This is reached for any nonzero status, negative values included.
            String msg = obj.getString("msg");
            BuyingAct act = activity;
            BuyingAct$1$4 task = new BuyingAct$1$4(this, msg);
            value = counter;
            next = (value ^ 0x55) + ((value & 0x55) << 1);
            offset = next % 128;
            act.runOnUiThread(task);
            // 0 + 81 = 81 is odd, so the default return runs.
            next = counter + 81;
            offset = next % 128;
            switch (next % 2 == 0 ? 73 : 67) {
                case 73:
                    int length = ((Object[]) null).length;
                    return;
                default:
                    return;
            }
        } catch (JSONException e) {
            // Nothing from the body is shown on this path, only the fixed text from BuyingAct$1$3.
            activity.runOnUiThread(new BuyingAct$1$3(this));
        }
    }

    @Override
    public void onFailure() {
        BuyingAct act = activity;
        BuyingAct$1$5 task = new BuyingAct$1$5(this);
        int next = counter + 4 - 1;
        offset = next % 128;
        act.runOnUiThread(task);
        // With counter fixed at 0, this gives 51, which is odd, so case 6 returns.
        next = counter + 52 - 1;
        offset = next % 128;
        switch (next % 2 == 0 ? 9 : 6) {
            case 6:
                return;
            default:
                int quotient = 47 / 0;
                return;
        }
    }
}
