/*
 * Holds request parameter key names, two base URLs, two error codes and a few mutable global
 * settings. The protected constants are visible only to subclasses and to classes in this package.
 */
package app.prefs;

public abstract class ShareConstants {
    protected static final String TOPIC = "topic";
    protected static final String MAC = "mac";
    protected static final String USID = "usid";
    protected static final String WEIBO_ID = "weiboid";
    /**
     * Mutable and given no initial value, so it is null until some code assigns it.
     */
    public static String url;

    protected static final String DATE = "date";

    protected static final String DATA = "data";
    protected static final String SHARE_API_URL = "http://log.umsns.com/share/api/";
    protected static final String DEVICE_ID = "deviceid";
    protected static final String GENDER = "gender";
    protected static final String CHANNEL = "channel";

    protected static final String LOG_URL = "http://log.umsns.com/";

    protected static final String NAME = "name";
    protected static final String IMEI = "imei";
    protected static final String ANDROID_ID = "android_id";
    protected static final String ID_TYPE = "idtype";
    public static final int ERROR_CODE_UNKNOWN = -99;
    protected static final String PLATFORM = "platform";
    public static final int ERROR_NOT_FOUND = -404;

    /**
     * Mutable public settings that any code can change at runtime.
     */
    public static String version = "2";
    public static boolean debugEnabled = false;
}
