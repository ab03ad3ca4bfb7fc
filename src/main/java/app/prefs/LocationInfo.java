package app.prefs;

/**
 * What LocationInfoDialog shows for one point: a title, the address found for it, its
 * coordinates as text, and the point it is measured from (sourcePoint, may be null).
 */
public class LocationInfo {
    public String title;
    public String address;
    public String coordinates;
    public GeoPoint point;
    public GeoPoint sourcePoint;
}
