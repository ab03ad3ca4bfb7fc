package app.prefs;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prefs.PrefsUtil;
import top.a1024bytes.mockloc.application.MyApp;
import util.DeviceInfoHelper;

/**
 * This device's code, which the server knows it by, and its activation record: a VIP time that
 * was bought for the device rather than for an account. The app reaches the record through
 * ReflectHelper and calls its methods by the names below.
 */
public class DeviceCodeUtil {
    private static final String KEY_ACTIVATION = "device_activation";
    private static Activation cached;
    private static boolean loaded;

    public static class Activation {
        public final String code;
        /**
         * Last day of the activation, "yyyy-MM-dd".
         */
        public final String expiry;
        public final int state;

        Activation(String code, String expiry, int state) {
            this.code = code;
            this.expiry = expiry;
            this.state = state;
        }
    }

    /**
     * @return 16 upper-case hex digits made from the Android id, the same on every call
     */
    public static String getDeviceCode() {
        String androidId = DeviceInfoHelper.getAndroidId(MyApp.instance);
        String seed = (androidId == null ? "" : androidId) + "|" + android.os.Build.MODEL;
        return DeviceInfoHelper.md5Hex(seed.getBytes(StandardCharsets.UTF_8)).substring(0, 16).toUpperCase(Locale.US);
    }

    /**
     * @return the activation of this device while it lasts, else null
     */
    public static Activation \u02cb() {
        if (!loaded) {
            cached = read(PrefsUtil.getString(KEY_ACTIVATION, null));
            loaded = true;
        }
        if (cached == null || !cached.code.equals(getDeviceCode()) || expired(cached.expiry)) {
            return null;
        }
        return cached;
    }

    /**
     * Stores the activation for a device code until the given day.
     */
    public static void \u02ca(String code, String expiry, int state) {
        PrefsUtil.putString(KEY_ACTIVATION, code + "," + expiry + "," + state);
        cached = new Activation(code, expiry, state);
        loaded = true;
    }

    /**
     * Drops the copy in memory, so the next read takes the stored record.
     */
    public static void \u0971() {
        loaded = false;
    }

    private static Activation read(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 3) {
            return null;
        }
        return new Activation(parts[0], parts[1], Integer.parseInt(parts[2]));
    }

    private static boolean expired(String expiry) {
        try {
            Date last = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(expiry);
            return System.currentTimeMillis() >= last.getTime() + 24L * 3600 * 1000;
        } catch (ParseException e) {
            return true;
        }
    }
}
