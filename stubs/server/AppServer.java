/*
 * Stand-in for the app's own server (accounts, VIP time, device codes, events), which cannot be
 * had here. It serves HTTP on 127.0.0.1 the way app.prefs.ServerApi talks to it: POST /<action>
 * with the request's JSON, answered with JSON holding status (0 success) and msg; POST
 * /event/<name> records an event. Accounts live in memory, and so do the device-info histories
 * (per app package) and the favourite positions that the app uploads; a device-info request gets
 * a fresh device of the model asked for. Nothing is ever paid: every VIP answer
 * is isvip 0 with no expiry, a pay request stays unpaid, and codebind is refused. It answers only
 * actions the app's code names or its screens send; any other path gets 404, which the app takes
 * as no reply (RegAct's two action names are hidden strings, so registering is not served).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AppServer {
    private static HttpServer server;
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<String[]> events = new ArrayList<>();
    private static final List<String> requests = new ArrayList<>();
    private static final Map<String, JSONArray> histories = new HashMap<>();
    private static JSONArray positions = new JSONArray();
    private static final Random random = new Random();
    private static final List<String> ACCOUNT_ACTIONS = Arrays.asList("userquery", "codebind",
            "modifyinfo", "modifypwd", "logout", "querypoints", "pay");

    private static class Account {
        String password;
        String token;
        String contact = "";
        String email = "";
        int points;
    }

    /**
     * Starts serving on 127.0.0.1 at the port, with no accounts and no events.
     */
    public static synchronized void start(int port) throws IOException {
        stop();
        accounts.clear();
        events.clear();
        requests.clear();
        histories.clear();
        positions = new JSONArray();
        // Waits a while for a port that another run on this machine still holds.
        for (int tries = 1; server == null; tries++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException e) {
                if (tries == 120) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException stop) {
                    throw e;
                }
            }
        }
        server.createContext("/", AppServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Adds an account that can log in, as registering would.
     */
    public static synchronized void addAccount(String name, String password) {
        Account account = new Account();
        account.password = password;
        accounts.put(name, account);
    }

    /**
     * @return the events received so far, each as {name, json}
     */
    public static synchronized List<String[]> events() {
        return new ArrayList<>(events);
    }

    /**
     * @return the paths of the requests received so far (actions, and event/NAME for events)
     */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String reply;
        int code = 200;
        try {
            reply = answer(path, new JSONObject(read(exchange.getRequestBody())));
            if (reply == null) {
                code = 404;
                reply = "";
            }
        } catch (JSONException e) {
            code = 400;
            reply = String.valueOf(e.getMessage());
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * @return the reply to the action, or null for an action this server does not have
     */
    private static synchronized String answer(String action, JSONObject in) throws JSONException {
        requests.add(action);
        if (action.startsWith("event/")) {
            events.add(new String[]{action.substring("event/".length()), in.toString()});
            return reply(0, "ok").toString();
        }
        switch (action) {
            case "login": {
                // SignUpAct: {name, password} -> the account's token and VIP state
                Account account = accounts.get(in.getString("name"));
                if (account == null || !account.password.equals(in.getString("password"))) {
                    return reply(1, "账号或密码错误").toString();
                }
                account.token = UUID.randomUUID().toString();
                return unpaid(reply(0, "登录成功").put("name", in.getString("name"))
                        .put("token", account.token)).toString();
            }
            case "querycode":
                // MainAct: {code} -> whether this device's code has VIP time
                return unpaid(reply(0, "ok").put("code", in.getString("code"))).toString();
            case "randominfo":
                // MPI2Act: {pkgName, model} -> a new device of that model: IMEI, phone number, Android id
                return reply(0, "获取成功").put("name", in.getString("model")).put("deviceid", digits(15))
                        .put("pnumber", "1" + (3 + random.nextInt(7)) + digits(9))
                        .put("androidid", String.format("%016x", random.nextLong())).toString();
            case "uploadhistory":
                // MHAct: {pkgName, list} -> the list is kept for the app
                histories.put(in.getString("pkgName"), in.getJSONArray("list"));
                return reply(0, "上传成功").toString();
            case "downloadhistory": {
                // MHAct: {pkgName} -> the list kept for the app
                JSONArray list = histories.get(in.getString("pkgName"));
                return reply(0, "下载成功").put("list", list == null ? new JSONArray() : list).toString();
            }
            case "uploadposition":
                // FavoritePosAct: {list} -> the favourite positions are kept
                positions = in.getJSONArray("list");
                return reply(0, "上传成功").toString();
            case "downloadposition":
                // FavoritePosAct: -> the favourite positions kept
                return reply(0, "下载成功").put("list", positions).toString();
            default:
                break;
        }
        // The other actions are an account's own: {name, token, ...}.
        if (!ACCOUNT_ACTIONS.contains(action)) {
            return null;
        }
        Account account = accounts.get(in.optString("name"));
        if (account == null || account.token == null || !account.token.equals(in.optString("token"))) {
            return reply(1, "登录状态异常，请重新登录。").toString();
        }
        switch (action) {
            case "userquery":
                // MainAct: -> the account's VIP state
                return unpaid(reply(0, "ok")).toString();
            case "codebind":
                // SettingAct: {code} -> move the account's VIP time to this device
                return reply(1, "账号没有可转移的会员时长").toString();
            case "modifyinfo":
                // AccountInfoAct: {contact} or {email}
                account.contact = in.optString("contact", account.contact);
                account.email = in.optString("email", account.email);
                return reply(0, "修改成功").toString();
            case "modifypwd":
                // AccountInfoAct: {oldpwd, newpwd}
                if (!account.password.equals(in.getString("oldpwd"))) {
                    return reply(1, "原密码错误").toString();
                }
                account.password = in.getString("newpwd");
                return reply(0, "密码修改成功").toString();
            case "logout":
                // AccountInfoAct: the token stops working
                account.token = null;
                return reply(0, "已退出登录").toString();
            case "querypoints":
                // AccountPointsAct: -> {points}
                return reply(0, "ok").put("points", account.points).toString();
            default:
                // pay, from BuyingAct: {channel} -> nothing is paid here
                return reply(1, "订单未支付（" + in.getString("channel") + "）").toString();
        }
    }

    private static JSONObject reply(int status, String msg) throws JSONException {
        return new JSONObject().put("status", status).put("msg", msg);
    }

    private static String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private static JSONObject unpaid(JSONObject reply) throws JSONException {
        return reply.put("isvip", 0).put("exptime", 0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
        return text.isEmpty() ? "{}" : text;
    }
}
