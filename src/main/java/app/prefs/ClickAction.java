/*
 * Dialog without a title bar whose content is inflated from a layout holding a title, a message, a
 * button and a footer text view. Each setter takes a string or a resource id and returns the
 * dialog, so calls can be chained. The button dismisses the dialog only after bindClickListener
 * has raised the flag and registered this dialog as its listener.
 */
package app.prefs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import top.a1024bytes.mockloc.R;

public class ClickAction extends Dialog implements View.OnClickListener {

	private TextView titleView;
	private TextView messageView;
	private TextView buttonView;
	private TextView footerView;
	private boolean dismissOnClick;

	public ClickAction(Context context) {
		super(context);
		this.dismissOnClick=false;
		initView(context);
	}
	
	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_click_action_layout,null);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		// Tapping outside the dialog cancels it, even when the button was never bound.
		setCanceledOnTouchOutside(true);
		this.titleView=(TextView)view.findViewById(R.id.title);
		this.messageView=(TextView)view.findViewById(R.id.tv_message);
		this.buttonView=(TextView)view.findViewById(R.id.top_button);
		this.footerView=(TextView)view.findViewById(R.id.footer);
	}
	
	public ClickAction setTitleText(String text) {
		titleView.setText(text);
		return this;
	}

	public ClickAction setTitleText(int res){
		titleView.setText(res);
		return this;
	}

	public ClickAction setMessageText(String text) {
		messageView.setText(text);
		return this;
	}

	public ClickAction setMessageText(int res) {
		messageView.setText(res);
		return this;
	}

	public TextView getMessageView() {
		return messageView;
	}

	public ClickAction setButtonText(String text) {
		buttonView.setText(text);
		return this;
	}
	
	public ClickAction setButtonText(int res) {
		buttonView.setText(res);
		return this;
	}

	public ClickAction setFooterText(String text) {
		footerView.setText(text);
		return this;
	}

	public ClickAction setFooterText(int res) {
		footerView.setText(res);
		return this;
	}

	// Makes a click on the button dismiss the dialog.
	public ClickAction bindClickListener() {
		dismissOnClick = true;
		buttonView.setOnClickListener(this);
		return this;
	}

	public View getButton() {
		return buttonView;
	}

	public View getFooter() {
		return footerView;
	}

	@Override
	public void onClick(View v) {
		// Only the button id counts, so this listener does nothing if a caller attaches it to
		// another view, for example one obtained from getFooter.
		if(v.getId()==R.id.top_button){
		if(dismissOnClick){
		dismiss();
		}
		}
	}
}
