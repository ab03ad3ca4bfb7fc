package app.prefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The address found for a point: its city, the full address text and the street.
 */
public class Address {
    public final String city;
    public final String address;
    public final String street;

    public Address(String city, String address, String street) {
        this.city = city;
        this.address = address;
        this.street = street;
    }

    /**
     * @return the full address text
     */
    public String toDisplayString() {
        return address;
    }

    /**
     * @return the address, or null when the text is not an address's JSON
     */
    public static Address fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            return new Address(json.optString("city", null), json.optString("address", null),
                    json.optString("street", null));
        } catch (JSONException e) {
            return null;
        }
    }

    public static String toJson(Address address) {
        JSONObject json = new JSONObject();
        try {
            json.put("city", address.city);
            json.put("address", address.address);
            json.put("street", address.street);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return json.toString();
    }
}
