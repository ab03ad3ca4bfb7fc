package app.prefs;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsUtil;

/**
 * The logged-in user, kept as JSON in the app's preferences. The app reaches it through
 * ReflectHelper and calls its methods by the names below.
 */
public class UserAccount {
    private static final String KEY_USER = "user_info";
    private static UserInfo cached;
    private static boolean loaded;

    public static class UserInfo {
        public String name;
        public String token;
        /**
         * End of the VIP time, in seconds since 1970.
         */
        public long expireTime;
        public int flag;
        private boolean vip;

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isVip() {
            return vip;
        }

        /**
         * @return true only while the user is VIP and the VIP time has not run out
         */
        public boolean isValid() {
            return vip && expireTime * 1000L > System.currentTimeMillis();
        }
    }

    /**
     * Reads the stored user again.
     */
    public static void \u02cf() {
        loaded = false;
        \u02cb();
    }

    /**
     * @return the stored user, or null when nobody is logged in
     */
    public static UserInfo \u02cb() {
        if (!loaded) {
            cached = read(PrefsUtil.getString(KEY_USER, null));
            loaded = true;
        }
        return cached;
    }

    /**
     * Stores the user.
     */
    public static void \u02cb(UserInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", info.name);
            json.put("token", info.token);
            json.put("expireTime", info.expireTime);
            json.put("flag", info.flag);
            json.put("vip", info.vip);
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return;
        }
        PrefsUtil.putString(KEY_USER, json.toString());
        cached = info;
        loaded = true;
    }

    /**
     * Logs out: the stored user is removed.
     */
    public static void \u02ce() {
        PrefsUtil.remove(KEY_USER);
        cached = null;
        loaded = true;
    }

    /**
     * @return true when a user is logged in
     */
    public static boolean \u02bb() {
        return \u02cb() != null;
    }

    /**
     * @return true when the stored user can be checked with the server (it has a name and token)
     */
    public static boolean \u02ca() {
        UserInfo info = \u02cb();
        return info != null && info.name != null && info.token != null;
    }

    /**
     * Drops the copy in memory, so the next read takes the stored user.
     */
    public static void \u0971() {
        loaded = false;
    }

    private static UserInfo read(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            UserInfo info = new UserInfo();
            info.name = json.optString("name", null);
            info.token = json.optString("token", null);
            info.expireTime = json.optLong("expireTime");
            info.flag = json.optInt("flag");
            info.vip = json.optBoolean("vip");
            return info;
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
