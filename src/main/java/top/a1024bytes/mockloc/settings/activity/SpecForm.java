package top.a1024bytes.mockloc.settings.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import top.a1024bytes.mockloc.R;

/**
 * Builds the rows of the device-info screens' forms: a label over a value, an edit field, or a
 * button.
 */
public class SpecForm {

    private static TextView label(LinearLayout form, String text) {
        Context context = form.getContext();
        TextView label = new TextView(context, null, 0, R.style.SettingLabel);
        label.setText(text);
        form.addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    /**
     * A label and the value under it.
     */
    public static TextView addText(LinearLayout form, String name, String value) {
        label(form, name);
        TextView text = new TextView(form.getContext(), null, 0, R.style.SettingValue);
        text.setText(value);
        form.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * A label and an edit field holding value.
     */
    public static EditText addField(LinearLayout form, String name, String value) {
        label(form, name);
        EditText field = new EditText(form.getContext());
        field.setSingleLine(true);
        field.setText(value);
        form.addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    /**
     * A button row.
     */
    public static TextView addButton(LinearLayout form, String text, View.OnClickListener listener) {
        TextView button = new TextView(form.getContext(), null, 0, R.style.DialogButton);
        button.setText(text);
        button.setOnClickListener(listener);
        form.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }
}
