/*
 * Wraps a JSONObject in a Callable so MPI3Act.serializeJson turns it into a string on whatever
 * thread invokes call.
 */
package top.a1024bytes.mockloc.settings.activity;

import java.util.concurrent.Callable;

import org.json.JSONObject;

final class JsonStringCallable implements Callable<String> {

    @Override
    public String call() {
        return MPI3Act.serializeJson(this.json);
    }

    /**
     * Kept without copying, so edits made before call runs appear in the output.
     */
    private final JSONObject json;

    private JsonStringCallable(JSONObject json) {
        this.json = json;
    }

    public static Callable<String> create(JSONObject json) {
        return new JsonStringCallable(json);
    }
}
