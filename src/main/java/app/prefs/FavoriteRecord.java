package app.prefs;

/**
 * One favourite position (table "collection_position"): its address, the coordinate text shown
 * with it, and its latitude and longitude.
 */
public class FavoriteRecord {
    private Long id;
    private String address;
    private String coordinates;
    private double latitude;
    private double longitude;
    private long createdAt;

    public FavoriteRecord(Long id, String address, String coordinates, double latitude, double longitude,
            long createdAt) {
        this.id = id;
        this.address = address;
        this.coordinates = coordinates;
        this.latitude = latitude;
        this.longitude = longitude;
        this.createdAt = createdAt;
    }

    public FavoriteRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
