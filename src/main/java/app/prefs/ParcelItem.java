/*
 * Makes BaseParcelItem parcelable. Writing goes through the superclass, and CREATOR rebuilds
 * instances through the Parcel constructor. Reading must use the same field order the superclass
 * writes.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelItem extends BaseParcelItem implements Parcelable {

    private static int sCounter;
    private static int sNext = 1;
    /**
     * Android looks up this public static field by name when it unparcels the class.
     */
    public static final Parcelable.Creator CREATOR = new ParcelItemCreator();

    // Counter arithmetic; an odd result deliberately dereferences null.
    static {
        int value = sCounter + 3;
        sNext = value % 128;
        int next = sNext + 0x57;
        sCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public ParcelItem() {
    }

    ParcelItem(Parcel in) {
        // The superclass reads the parcel's fields.
        super(in);
    }

    @Override
    public int describeContents() {
        int value = sCounter + 115;
        sNext = value % 128;
        int next = sCounter + 120 - 1;
        sNext = next % 128;
        if (next % 2 == 0) {
            ((ParcelItem) null).superHashCode();
        }
        // No special contents such as file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int value = sCounter + 3;
        sNext = (value % 128);
        // The parcel's contents come from the superclass's own write.
        super.writeToParcel(out, flags);
        if (value % 2 == 0) {
            ((ParcelItem) null).superHashCode();
        }

        int next = sCounter + 109;
        sNext = (next % 128);
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
