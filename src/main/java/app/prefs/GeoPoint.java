/*
 * Holds a latitude/longitude pair with an integer coordinate-system code and an optional Address,
 * and carries it through two formats: Android Parcel and JSON text. The JSON form uses the keys
 * "lat", "lon" and "cs", plus "address" when an address is set, which holds the address's own JSON
 * string. toJson passes each coordinate through a static method looked up at runtime before
 * storing it, while fromJson stores the parsed values directly. The Parcel form writes the same
 * fields with the address nested as JSON, so both paths depend on Address.toJson and
 * Address.fromJson.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoPoint implements Parcelable {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_TWO = 2;
    /**
     * Android looks up this static field to rebuild instances, and createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }

        @Override
        public GeoPoint createFromParcel(Parcel parcel) {
            return new GeoPoint(parcel);
        }
    };
    public Address address;
    public int coordinateSystem;

    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude, int coordinateSystem) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordinateSystem = coordinateSystem;
    }

    /**
     * A point of the map, in the map's own coordinates (coordinateSystem 0).
     */
    public GeoPoint(double latitude, double longitude) {
        this(latitude, longitude, 0);
    }

    /**
     * Leaves both coordinates at 0.0, coordinateSystem at 0 and address null.
     */
    protected GeoPoint() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static GeoPoint fromJson(String json) {
        try {
            JSONObject jSONObject = new JSONObject(json);
            // getDouble and getInt throw JSONException when a key is missing or not numeric, so
            // fromJson returns null rather than a partial point; for example,
            // {"lat":1.5,"lon":2.0} has no "cs" and gives null.
            GeoPoint geoPoint = new GeoPoint(jSONObject.getDouble("lat"), jSONObject.getDouble("lon"), jSONObject.getInt("cs"));
            if (jSONObject.has("address")) {
                // The address is stored as a nested string, matching what toJson puts, so it is
                // read with getString.
                geoPoint.address = Address.fromJson(jSONObject.getString("address"));
            }
            return geoPoint;
        } catch (JSONException e) {
            return null;
        }
    }

    public static String toJson(GeoPoint geoPoint) {
        try {
            try {
                JSONObject jSONObject = new JSONObject();
                // Each coordinate goes through a static method resolved at runtime before it is stored.
                double latitude = geoPoint.latitude;
                double convertedLatitude;
                try {
                    Object[] objArr = {latitude};
                    convertedLatitude = (Double) ((Class<?>) ReflectHelper.resolve(6, '\0', 102)).getMethod("\u02ca", double.class)
                            .invoke(null, objArr);
                } catch (Throwable t) {
                    // invoke wraps a failure of the called method in an InvocationTargetException,
                    // so its cause is rethrown to surface the original exception; a throwable with
                    // no cause is rethrown as is.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                jSONObject.put("lat", convertedLatitude);
                double longitude = geoPoint.longitude;
                double convertedLongitude;
                try {
                    Object[] objArr2 = {longitude};
                    convertedLongitude = (Double) ((Class<?>) ReflectHelper.resolve(6, '\0', 102)).getMethod("\u02ca", double.class)
                            .invoke(null, objArr2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                jSONObject.put("lon", convertedLongitude);
                jSONObject.put("cs", geoPoint.coordinateSystem);
                if (geoPoint.address != null) {
                    jSONObject.put("address", Address.toJson(geoPoint.address));
                }
                return jSONObject.toString();
            } catch (JSONException e) {
                return null;
            }
        } catch (Throwable t) {
            // Any other throwable from the reflective calls, checked or not, escapes unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public String toString() {
        // The address is left out of this text; for example, new GeoPoint(1.5, 2.0) prints as
        // StdLatLng{latitude=1.5, longitude=2.0, cs=0}.
        return new StringBuilder().append("StdLatLng{latitude=").append(this.latitude)
                .append(", longitude=").append(this.longitude)
                .append(", cs=").append(this.coordinateSystem).append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeInt(this.coordinateSystem);
        // Writing null when there is no address lets the reading constructor's null check restore
        // a null address.
        parcel.writeString(this.address == null ? null : Address.toJson(this.address));
    }

    /**
     * Reads in the same order writeToParcel writes: latitude, longitude, coordinateSystem, then
     * the address's JSON, if any.
     */
    protected GeoPoint(Parcel parcel) {
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.coordinateSystem = parcel.readInt();
        String address = parcel.readString();
        if (address != null) {
            this.address = Address.fromJson(address);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown; the RuntimeException return
        // type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
