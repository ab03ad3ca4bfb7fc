package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The route that the engine started or stopped, as RouteMockListener's calls carry it: the
 * target app's package and the route data file it runs.
 */
public class RouteInfo implements Parcelable {
    public static final Parcelable.Creator<RouteInfo> CREATOR = new Parcelable.Creator<RouteInfo>() {
        @Override
        public RouteInfo createFromParcel(Parcel in) {
            return new RouteInfo(in.readString(), in.readString());
        }

        @Override
        public RouteInfo[] newArray(int size) {
            return new RouteInfo[size];
        }
    };

    public final String pkgName;
    public final String dataPath;

    public RouteInfo(String pkgName, String dataPath) {
        this.pkgName = pkgName;
        this.dataPath = dataPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(pkgName);
        out.writeString(dataPath);
    }
}
