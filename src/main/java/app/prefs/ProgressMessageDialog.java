package app.prefs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import top.a1024bytes.mockloc.R;

public class ProgressMessageDialog extends Dialog {
    private TextView messageView, titleView;

    public ProgressMessageDialog(@NonNull Context context) {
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

    // When append is true the text is appended to the current title instead of replacing it.
    public void setProgressText(String text, boolean append) {
        if (append) {
            StringBuffer sb = new StringBuffer(titleView.getText().toString());
            titleView.setText(sb.append(text).toString());
            return;
        }
        titleView.setText(text);
    }

    /**
     * resId is a string resource id, resolved through the dialog's context before updating.
     */
    public void setProgressText(int resId, boolean append) {
        setProgressText(getContext().getString(resId), append);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    public void setMessage(int resId) {
        // resId is read as a string resource id, not a number to display.
        messageView.setText(resId);
    }

    private View findView(int id) {
        return findViewById(id);
    }
}
