package app.prefs;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;

/**
 * Static wrapper over android.util.Log. Every public entry point ends in the three-argument level
 * methods, which log nothing unless enabled is true.
 */
public class AnalyticsLog {
	/**
	 * False by default, so no output appears until a caller sets it.
	 */
	public static boolean enabled;
	private static String tag = "MobclickAgent";
	private static final int LEVEL_VERBOSE = 1;
	private static final int LEVEL_DEBUG = 2;
	private static final int LEVEL_INFO = 3;
	private static final int LEVEL_WARN = 4;
	private static final int LEVEL_ERROR = 5;
	/**
	 * Message text is written in pieces of at most this many characters.
	 */
	private static int maxChunkLength = 2000;

	private AnalyticsLog() {
	}

	/**
	 * Formats with the given locale. A bad pattern or mismatched arguments throws inside the try
	 * and is logged through error(e) rather than reaching the caller.
	 */
	public static void infoLocalized(java.util.Locale locale, java.lang.String message, java.lang.Object... args) {
		try {

			java.util.Formatter formatter = new Formatter(locale);
			info(tag, formatter.format(message, args).toString(), null);
		} catch (Throwable e) {
			error(e);
		}
	}

	public static void debugLocalized(java.util.Locale locale, java.lang.String message, java.lang.Object... args) {
		try {

			java.util.Formatter formatter = new Formatter(locale);
			debug(tag, formatter.format(message, args).toString(), null);
		} catch (Throwable e) {
			error(e);
		}
	}

	public static void errorLocalized(java.util.Locale locale, java.lang.String message, java.lang.Object... args) {
		try {

			java.util.Formatter formatter = new Formatter(locale);
			error(tag, formatter.format(message, args).toString(), null);
		} catch (Throwable e) {
			error(e);
		}
	}

	public static void verboseLocalized(java.util.Locale locale, java.lang.String message, java.lang.Object... args) {
		try {

			java.util.Formatter formatter = new Formatter(locale);
			verbose(tag, formatter.format(message, args).toString(), null);
		} catch (Throwable e) {
			error(e);
		}
	}

	public static void warnLocalized(java.util.Locale locale, java.lang.String message, java.lang.Object... args) {
		try {

			java.util.Formatter formatter = new Formatter(locale);
			warn(tag, formatter.format(message, args).toString(), null);
		} catch (Throwable e) {
			error(e);
		}
	}

	/**
	 * With a '%' in message, the text is formatted under the default locale. Otherwise message
	 * becomes the log tag and the first argument becomes the text. A call with no extra arguments
	 * passes an empty array, so args[0] throws and only that exception is logged; a null message
	 * also ends in the catch.
	 */
	public static void infoFormatted(java.lang.String message, java.lang.Object... args) {
		try {
			if (message.contains("%")) {
				java.util.Formatter formatter = new Formatter();
				info(tag, formatter.format(message, args).toString(), null);
			} else {
				// args[0] must be a String, otherwise the cast throws and the catch logs that
				// instead.
				info(message, args != null ? ((java.lang.String) args[0]) : "", null);
			}
		} catch (Throwable e) {
			error(e);
		}
	}

	public static void debugFormatted(java.lang.String message, java.lang.Object... args) {
		try {
			if (message.contains("%")) {
				java.util.Formatter formatter = new Formatter();
				debug(tag, formatter.format(message, args).toString(), null);
			} else {
				debug(message, args != null ? ((java.lang.String) args[0]) : "", null);
			}
		} catch (Throwable e) {
			error(e);
		}
	}

	public static void errorFormatted(java.lang.String message, java.lang.Object... args) {
		try {
			if (message.contains("%")) {
				java.util.Formatter formatter = new Formatter();
				error(tag, formatter.format(message, args).toString(), null);
			} else {
				error(message, args != null ? ((java.lang.String) args[0]) : "", null);
			}
		} catch (Throwable e) {
			error(e);
		}
	}

	public static void verboseFormatted(java.lang.String message, java.lang.Object... args) {
		try {
			if (message.contains("%")) {
				java.util.Formatter formatter = new Formatter();
				verbose(tag, formatter.format(message, args).toString(), null);
			} else {
				verbose(message, args != null ? ((java.lang.String) args[0]) : "", null);
			}
		} catch (Throwable e) {
			error(e);
		}
	}

	public static void warnFormatted(java.lang.String message, java.lang.Object... args) {
		try {
			if (message.contains("%")) {
				java.util.Formatter formatter = new Formatter();
				warn(tag, formatter.format(message, args).toString(), null);
			} else {
				warn(message, args != null ? ((java.lang.String) args[0]) : "", null);
			}
		} catch (Throwable e) {
			error(e);
		}
	}

	/**
	 * The Throwable-only overloads log the stack trace under the default tag, with no message
	 * text.
	 */
	public static void info(Throwable e) {
		info(tag, null, e);
	}

	public static void verbose(Throwable e) {
		verbose(tag, null, e);
	}

	public static void warn(Throwable e) {
		warn(tag, null, e);
	}

	public static void debug(Throwable e) {
		debug(tag, null, e);
	}

	public static void error(Throwable e) {
		error(tag, null, e);
	}

	/**
	 * Logs the message text first, then the stack trace, both under the default tag.
	 */
	public static void info(java.lang.String otherTag, Throwable e) {
		info(tag, otherTag, e);
	}

	public static void verbose(java.lang.String otherTag, Throwable e) {
		verbose(tag, otherTag, e);
	}

	public static void warn(java.lang.String otherTag, Throwable e) {
		warn(tag, otherTag, e);
	}

	public static void debug(java.lang.String otherTag, Throwable e) {
		debug(tag, otherTag, e);
	}

	public static void error(java.lang.String otherTag, Throwable e) {
		error(tag, otherTag, e);
	}

	public static void info(java.lang.String otherTag) {
		info(tag, otherTag, null);
	}

	public static void verbose(java.lang.String otherTag) {
		verbose(tag, otherTag, null);
	}

	public static void debug(java.lang.String otherTag) {
		debug(tag, otherTag, null);
	}

	public static void warn(java.lang.String otherTag) {
		warn(tag, otherTag, null);
	}

	public static void error(java.lang.String otherTag) {
		error(tag, otherTag, null);
	}

	/**
	 * The check happens here, so the Formatted and Localized methods have already built their text
	 * before it.
	 */
	public static void verbose(java.lang.String baseTag, java.lang.String otherTag, Throwable e) {
		if (enabled) {
			writeLog(LEVEL_VERBOSE, baseTag, otherTag, e);
		}
	}

	public static void debug(java.lang.String baseTag, java.lang.String otherTag, Throwable e) {
		if (enabled) {
			writeLog(LEVEL_DEBUG, baseTag, otherTag, e);
		}
	}

	public static void info(java.lang.String baseTag, java.lang.String otherTag, Throwable e) {
		if (enabled) {
			writeLog(LEVEL_INFO, baseTag, otherTag, e);
		}
	}

	public static void warn(java.lang.String baseTag, java.lang.String otherTag, Throwable e) {
		if (enabled) {
			writeLog(LEVEL_WARN, baseTag, otherTag, e);
		}
	}

	public static void error(java.lang.String baseTag, java.lang.String otherTag, Throwable e) {
		if (enabled) {
			writeLog(LEVEL_ERROR, baseTag, otherTag, e);
		}
	}

	/**
	 * A null or empty message skips straight to the stack trace. A level outside 1 to 5 writes
	 * nothing.
	 */
	private static void writeLog(int level, java.lang.String baseTag, java.lang.String otherTag, Throwable e) {
		if (!TextUtils.isEmpty(otherTag)) {
			int theMaxLength = otherTag.length();
			int start = 0;
			int offset = maxChunkLength;
			// Caps output at 100 pieces, which is 200000 characters with a chunk length of 2000;
			// anything past that is dropped. For 4500 characters the pieces are 0-2000, 2000-4000
			// and 4000-4500.
			for (int i = 0; i < 100; ++i) {
				// A message of exactly 2000 characters is not longer than offset, so it goes out
				// as one piece through the else branch.
				if (theMaxLength > offset) {
					switch (level) {
						case LEVEL_VERBOSE:
							Log.v(baseTag, otherTag.substring(start, offset));
							break;
						case LEVEL_DEBUG:
							Log.d(baseTag, otherTag.substring(start, offset));
							break;
						case LEVEL_INFO:
							Log.i(baseTag, otherTag.substring(start, offset));
							break;
						case LEVEL_WARN:
							Log.w(baseTag, otherTag.substring(start, offset));
							break;
						case LEVEL_ERROR:
							Log.e(baseTag, otherTag.substring(start, offset));
							break;
						default:
							break;
					}
				} else {
					switch (level) {
						case LEVEL_VERBOSE:
							Log.v(baseTag, otherTag.substring(start, theMaxLength));
							break;
						case LEVEL_DEBUG:
							Log.d(baseTag, otherTag.substring(start, theMaxLength));
							break;
						case LEVEL_INFO:
							Log.i(baseTag, otherTag.substring(start, theMaxLength));
							break;
						case LEVEL_WARN:
							Log.w(baseTag, otherTag.substring(start, theMaxLength));
							break;
						case LEVEL_ERROR:
							Log.e(baseTag, otherTag.substring(start, theMaxLength));
							break;
						default:
							break;
					}
					// Leaves after the final piece. Looping again would move start past the end of
					// the text.
					break;
				}
				start = offset;
				offset = (offset + maxChunkLength);
			}
		}
		// The stack trace goes out in a single call and is not split into pieces.
		if (e != null) {
			java.lang.String string = stackTraceToString(e);
			if (!TextUtils.isEmpty(string)) {
				switch (level) {
					case LEVEL_VERBOSE:
						Log.v(baseTag, string);
						break;
					case LEVEL_DEBUG:
						Log.d(baseTag, string);
						break;
					case LEVEL_INFO:
						Log.i(baseTag, string);
						break;
					case LEVEL_WARN:
						Log.w(baseTag, string);
						break;
					case LEVEL_ERROR:
						Log.e(baseTag, string);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Returns an empty string if printing the trace fails.
	 */
	public static java.lang.String stackTraceToString(Throwable e) {
		java.lang.String string = "";
		java.io.StringWriter stringWriter = null;
		java.io.PrintWriter printWriter = null;
		try {
			stringWriter = new StringWriter();
			printWriter = new PrintWriter(stringWriter);
			e.printStackTrace(printWriter);
			// Pushes everything printed into the StringWriter before toString reads it.
			printWriter.flush();
			stringWriter.flush();
			string = stringWriter.toString();
		} catch (Throwable ignore) {
		} finally {
			if (stringWriter != null) {
				// StringWriter.close has no effect but is declared to throw IOException, so it
				// needs its own try.
				try {
					stringWriter.close();
				} catch (Throwable ignore) {
				}
			}
			if (printWriter != null) {
				printWriter.close();
			}
		}
		return string;
	}
}
