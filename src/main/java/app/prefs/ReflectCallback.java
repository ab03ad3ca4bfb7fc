package app.prefs;

/**
 * Receives the server's reply to a request, on the request's worker thread (not the UI thread).
 */
public interface ReflectCallback {

    /**
     * @param reply the reply's JSON text
     */
    void onResult(String reply);

    /**
     * The request got no reply.
     */
    void onFailure();
}
