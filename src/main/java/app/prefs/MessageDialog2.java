package app.prefs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import top.a1024bytes.mockloc.R;

public class MessageDialog2 extends Dialog {
    private TextView messageView, titleView;

    public MessageDialog2(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // Lookups only find views after setContentView, so these lines must stay after it or both
        // fields end up null.
        titleView = (TextView) findView(R.id.title);
        messageView = (TextView) findView(R.id.message);
        // The layout's own confirm button does nothing here; the action is the message view.
        findView(R.id.confirm).setVisibility(View.GONE);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getActionButton() {
        return messageView;
    }

    public void setMessageClickListener(View.OnClickListener onClickListener) {
        messageView.setOnClickListener(onClickListener);
    }

    // When z is true the text is appended to the current title instead of replacing it.
    public void setProgressText(String str, boolean z) {
        if (z) {
            String charSequence = titleView.getText().toString();
            StringBuffer sb = new StringBuffer(charSequence);
            titleView.setText(sb.append(str).toString());
            return;
        }
        titleView.setText(str);
    }

    /**
     * i is a string resource id, resolved through the dialog's context before updating.
     */
    public void setProgressText(int i, boolean z) {
        setProgressText(getContext().getString(i), z);
    }

    public void setMessage(String str) {
        messageView.setText(str);
    }

    public void setMessage(int i) {
        // i is read as a string resource id, not a number to display.
        messageView.setText(i);
    }

    private View findView(int id) {
        return findViewById(id);
    }
}
