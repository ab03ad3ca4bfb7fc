package top.a1024bytes.mockloc.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.BaseAct;

/**
 * A screen under a title bar: the back view on the left finishes it, the title in the middle is
 * getSubtitle(), and the action button on the right shows getNavTitle() (hidden when that is
 * empty).
 */
public abstract class TopNavBarAct extends BaseAct {
    public Activity activity;
    private TextView backView;
    private TextView titleView;
    private TextView actionButton;

    public abstract String getSubtitle();

    public abstract String getNavTitle();

    /**
     * Puts the screen's layout below the title bar; BaseAct calls this before initViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_top_nav_bar);
        this.activity = this;
        ViewGroup content = (ViewGroup) findViewById(R.id.nav_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    /**
     * Sets up the title bar; subclasses call this first from their own initViews.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        backView = (TextView) findViewById(R.id.nav_back);
        titleView = (TextView) findViewById(R.id.nav_title);
        actionButton = (TextView) findViewById(R.id.action_button);
        backView.setOnClickListener(v -> finish());
        titleView.setText(getSubtitle());
        String action = getNavTitle();
        if (TextUtils.isEmpty(action)) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setText(action);
        }
    }

    public View getBackView() {
        return backView;
    }

    public View getActionButton() {
        return actionButton;
    }
}
