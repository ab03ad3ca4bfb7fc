package app.prefs;

import android.location.Location;

import java.text.DecimalFormat;
import java.util.Locale;

public class DistanceFormatter {

	private static DecimalFormat decimalFormat;

	// Distance in metres between two coordinates.
	private static float distance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
		float[] results = new float[1];
		Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
		return results[0];
	}

	public static String format(GeoPoint me, GeoPoint other) {
		if (me == null) {
			return "???";
		}
		if (other == null) {
			return "???";
		}
		float[] results = new float[1];
		double meLatitude = me.latitude;
		double meLongitude = me.longitude;
		Location.distanceBetween(meLatitude, meLongitude, other.latitude, other.longitude, results);
		// Uses a negated test so NaN also lands in the metres branch. Metres are truncated, not
		// rounded, so 999.9 gives "999m".
		if (!(results[0] >= 1000)) {
			return String.format("%s", (int) (results[0])) + "m";
		} else if (!(results[0] >= 1000000)) {
			// Truncates to one decimal, so 1234.5 m gives "1.2km".
			float distance = (int) (10 * (results[0] / 1000)) / (float) 10;
			return String.format("%s", distance) + "km";
		} else {
			// From 1000 km up, whole kilometres are shown, so 1,500,000 m gives "1500km".
			int distance = (int) ((results[0]) / 1000);
			return String.format("%s", distance) + "km";
		}
	}

	// The app reaches this class through ReflectHelper and calls the names below.

	/**
	 * @return the distance between the points as format() words it
	 */
	public static String \u02ce(GeoPoint from, GeoPoint to) {
		return format(from, to);
	}

	/**
	 * @return true when the two points are the same place (closer than a metre)
	 */
	public static Boolean \u02cb(GeoPoint a, GeoPoint b) {
		if (a == null || b == null) {
			return false;
		}
		return distance(a.latitude, a.longitude, b.latitude, b.longitude) < 1;
	}

	/**
	 * @return a coordinate rounded to six decimals, as it is stored
	 */
	public static Double \u02ca(double value) {
		return Math.round(value * 1e6) / 1e6;
	}

	/**
	 * @return a coordinate written with six decimals
	 */
	public static String \u02cb(double value) {
		return String.format(Locale.US, "%.6f", value);
	}
}
