/*
 * Stand-in for one EXIF tag of the EXIF code from Android's Gallery (com.android.gallery3d.exif,
 * not served by any registry): its tag number, the directory (IFD) that holds it, and its value.
 */
package app.prefs;

class KeyedItem {
    private final short key;
    private final Object value;
    private int ownerId;

    KeyedItem(short key, Object value) {
        this.key = key;
        this.value = value;
    }

    short getKey() {
        return key;
    }

    void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    /** Same tag number, directory and value. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyedItem)) {
            return false;
        }
        KeyedItem other = (KeyedItem) obj;
        return other.key == key && other.ownerId == ownerId
                && (value == null ? other.value == null : value.equals(other.value));
    }
}
