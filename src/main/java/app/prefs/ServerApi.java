package app.prefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.DeviceInfoHelper;

/**
 * The app's server: each request posts its JSON to the server's URL for the action, off the
 * main thread, and hands the reply to the callback on that thread. The server's URL is the
 * manifest's meta-data SERVER_URL. The app reaches it through ReflectHelper and calls its methods
 * by the names below.
 */
public class ServerApi {
    private static final int TIMEOUT_MILLIS = 10000;
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Sends a request.
     *
     * @param action   the server's action, the last part of the URL
     * @param flag     passed on to the server as the query parameter "flag" (registration sends
     *                 true, the other callers false; what the server made of it is not known)
     * @param json     the request's JSON
     * @param callback gets the reply, or onFailure when there is none
     * @return true once the request is on its way
     */
    public static Boolean \u02ca(final String action, final boolean flag, final String json,
                                final ReflectCallback callback) {
        executor.execute(() -> {
            String reply;
            try {
                reply = post(action + "?flag=" + (flag ? 1 : 0), json);
            } catch (IOException e) {
                ErrorLogger.log(e);
                callback.onFailure();
                return;
            }
            callback.onResult(reply);
        });
        return true;
    }

    /**
     * Reports an event; its reply is not used.
     */
    public static Boolean \u02ca(final String event, final String json) {
        executor.execute(() -> {
            try {
                post("event/" + event, json);
            } catch (IOException e) {
                ErrorLogger.log(e);
            }
        });
        return true;
    }

    private static String post(String path, String json) throws IOException {
        URL url = new URL(DeviceInfoHelper.getManifestMetaData("SERVER_URL", "") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
