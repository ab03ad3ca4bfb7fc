package app.prefs;

import android.os.Parcel;

/**
 * Three strings that travel in an Intent: RouteEditAct hands back a route as its file label,
 * description and path.
 */
public class BaseParcelItem {
    private String firstValue;
    private String secondValue;
    private String thirdValue;

    public BaseParcelItem() {
    }

    protected BaseParcelItem(Parcel in) {
        firstValue = in.readString();
        secondValue = in.readString();
        thirdValue = in.readString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(firstValue);
        out.writeString(secondValue);
        out.writeString(thirdValue);
    }

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }
}
