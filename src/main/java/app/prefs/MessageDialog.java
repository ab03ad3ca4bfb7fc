/*
 * Shows a title, a message and a confirm control from the dialog_message layout without the
 * window's own title bar. Tapping confirm or touching outside the dialog dismisses it, and the
 * setters return the dialog so calls can be chained.
 */
package app.prefs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import top.a1024bytes.mockloc.R;

public class MessageDialog extends Dialog implements View.OnClickListener {
    private TextView messageView;
    private TextView titleView;

    private TextView confirmButton;

    public MessageDialog(Context context) {

        super(context);

        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_message, null);
        // Android requires window features to be requested before setContentView and throws
        // otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        messageView = (TextView) view.findViewById(R.id.message);
        titleView = (TextView) view.findViewById(R.id.title);
        confirmButton = (TextView) view.findViewById(R.id.confirm);

        confirmButton.setOnClickListener(this);
    }

    public MessageDialog setMessage(String message) {
        messageView.setText(message);
        // Visibility is set explicitly, whatever the layout gave the message view.
        messageView.setVisibility(View.VISIBLE);

        return this;
    }

    public MessageDialog setTitle(String title) {
        titleView.setText(title);

        return this;
    }

    /**
     * Setting a new click listener on this view replaces the dialog's own, so confirm stops
     * dismissing unless the new listener does it.
     */
    public TextView getConfirmButton() {
        return confirmButton;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            dismiss();
        }
    }

}
