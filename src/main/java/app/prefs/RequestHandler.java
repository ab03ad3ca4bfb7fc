package app.prefs;

/**
 * Callbacks handling a request and its response through a Codec.
 */
public interface RequestHandler {
    void handleRequest(Codec codec, Writable writable) throws EncodingException;

    void handleResponse(Codec codec, Writable writable) throws EncodingException;
}
