package app.prefs;

import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * The coordinate fields over a search map (latitude, then longitude). The map hides the panel
 * while it moves and then hands it the new centre; a touch makes a field the active one, and a
 * field shows its cursor only while it has focus.
 */
public class SearchPanel {

    /**
     * One field of the panel.
     */
    public static class FocusHolder {
        public final EditText editText;

        FocusHolder(EditText editText) {
            this.editText = editText;
        }
    }

    public final LinearLayout layout;
    private final FocusHolder[] holders;
    private GeoPoint location;

    public SearchPanel(LinearLayout layout, EditText latitude, EditText longitude) {
        this.layout = layout;
        this.holders = new FocusHolder[] {new FocusHolder(latitude), new FocusHolder(longitude)};
        for (int i = 0; i < holders.length; i++) {
            holders[i].editText.setCursorVisible(false);
            holders[i].editText.setOnTouchListener(new SearchPanelTouchListener(this, i));
            holders[i].editText.setOnFocusChangeListener(new SearchPanelFocusListener(this, holders[i]));
        }
    }

    /**
     * Gives the field at index the focus.
     */
    public void setActiveFocusHolder(int index) {
        holders[index].editText.requestFocus();
    }

    /**
     * Shows the point in the fields; it is the panel's location until the next one.
     */
    public void setLocation(GeoPoint point) {
        location = point;
        holders[0].editText.setText(String.format(Locale.US, "%.6f", point.latitude));
        holders[1].editText.setText(String.format(Locale.US, "%.6f", point.longitude));
    }

    public GeoPoint getLocation() {
        return location;
    }

    /**
     * @return what the fields hold, as "latitude,longitude"
     */
    public String getKeyword() {
        return holders[0].editText.getText().toString().trim() + ","
                + holders[1].editText.getText().toString().trim();
    }
}
