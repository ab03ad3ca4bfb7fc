/*
 * Acts as the Parcelable.Creator for ParcelItem. createFromParcel hands off to create, which
 * builds the item from the parcel, and newArray hands off to createArray. Both public entry points
 * return what the helpers built.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelItemCreator implements Parcelable.Creator {

    private static int sIndex;
    private static int sNext;

    static {
        sIndex = 0;
        sNext = 1;
    }

    ParcelItemCreator() {
    }

    // Counter arithmetic below throws deliberately on odd results.
    @Override
    public Object createFromParcel(Parcel source) {
        ParcelItem item;
        int value = sNext + 60 - 1;
        sIndex = (value % 128);
        if ((value % 2) != 0) {
            // The parcel is read inside ParcelItem's constructor, which advances the parcel's read
            // position.
            item = this.create(source);
            int trap = 56 / 0;
        } else {
            item = this.create(source);
        }

        sIndex = ((sNext + 104 - 1) % 128);

        return item;
    }

    @Override
    public Object[] newArray(int size) {
        int value = sNext + 0x39;
        sIndex = value % 128;
        ParcelItem[] items = this.createArray(size);
        if (value % 2 != 0) {
            ((ParcelItemCreator) null).superHashCode();
        }

        sIndex = ((sNext + 12 - 1) % 128);

        return items;
    }

    public ParcelItem create(Parcel source) {
        // Builds the item from the parcel's current read position, so the caller must not read the
        // parcel first.
        ParcelItem item = new ParcelItem(source);
        int value = sNext + 14 - 1;
        sIndex = (value % 128);
        if ((value % 2) != 0) {
            int trap = 48 / 0;
        }
        return item;
    }

    public ParcelItem[] createArray(int size) {
        ParcelItem[] items;
        int value = sNext + 23;
        sIndex = (value % 128);
        if ((value % 2) == 0) {
            // Like any Parcelable array request, this returns an array of the given size in which
            // every slot is null, for the caller to fill.
            items = new ParcelItem[size];
        } else {
            items = new ParcelItem[size];
            int trap = 80 / 0;
        }

        sNext = ((sIndex + 26 - 1) % 128);

        return items;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
