package app.prefs;

/**
 * Logging entry points; all output is disabled.
 */
public class AppLog {

	private static final String ERROR_TAG = "MY-ERROR";
	private static final String DEVINFO_TAG = "MY-DEVINFO";
	private static final String DEBUG_TAG = "MY-DEBUG";
	
	/**
	 * Every method here has an empty body, so calls log nothing.
	 */
	public static void logError(Throwable t) {
	}
	
	public static void logDevInfo(String text, Object... params) {
	}
	
	public static void logDebug(String text, Object... params) {
	}
}
