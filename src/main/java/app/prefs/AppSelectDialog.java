/*
 * Shows a bottom-docked dialog with three radio choices for one Tile and reports the pick to a
 * SelectionListener. The caller presets the radio matching the tile's count with selectItem.
 * Tapping a radio sends the tile and a code of 0, 1 or 2 to the listener and closes the dialog.
 * The count-to-radio mapping in selectItem and the radio-to-code mapping in onClick use the same
 * numbers, so they must stay in step.
 */
package app.prefs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import top.a1024bytes.mockloc.R;

public class AppSelectDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Tile selectedItem;

    private RadioGroup radioGroup;
    private RadioButton radioNone;
    private RadioButton radioFile;
    private RadioButton radioDevice;
    private Button confirmButton;

    private SelectionHost.SelectionListener listener;

    public AppSelectDialog(Context context,SelectionHost.SelectionListener listener){
        super(context,2131296411);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews(){
        View contentView =  LayoutInflater.from(context).inflate(2130903161, null);
        // The no-title feature is requested before setContentView, because Android rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);

        radioNone = (RadioButton)contentView.findViewById(R.id.select_none_rb);
        radioFile = (RadioButton)contentView.findViewById(R.id.select_file_rb);
        radioDevice = (RadioButton)contentView.findViewById(R.id.select_device_rb);
        confirmButton = (Button)contentView.findViewById(R.id.qr_confirm_button);

        radioNone.setOnClickListener(this);
        radioFile.setOnClickListener(this);
        radioDevice.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Full-width dialog docked at the bottom of the screen
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, y is the offset up from the bottom edge, here 20 pixels.
        attributes.y = 20;
        dialogWindow.setAttributes(attributes);
    }

    public void selectItem(Tile tile){
        // The field stays null while the radios change, so onClick ignores clicks until the tile
        // is stored; a count outside 0 to 2 leaves the previous check in place.
        selectedItem = null;
        if (tile.getCount() == 0) {
            radioDevice.setChecked(true);
        } else if (tile.getCount() == 1) {
            radioNone.setChecked(true);
        } else if (tile.getCount() == 2) {
            radioFile.setChecked(true);
        }

        this.selectedItem = tile;
    }

    @Override
    public void onClick(View v) {
        // A click with no listener, or before selectItem, does nothing and leaves the dialog open;
        // the confirm button matches no branch and only dismisses.
        if (null == listener) return;
        if (null == selectedItem) return;
        if (null == v) return;

        if (v.getId() == R.id.select_none_rb) {
            listener.select(selectedItem, 1);
        } else if (v.getId() == R.id.select_device_rb) {
            listener.select(selectedItem, 0);
        } else if (v.getId() == R.id.select_file_rb) {
            listener.select(selectedItem, 2);
        }
        dismiss();
    }

}
