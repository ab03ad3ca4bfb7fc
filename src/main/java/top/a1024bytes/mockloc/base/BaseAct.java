/*
 * Base activity that fixes the creation order for its subclasses and reports resume and pause to
 * Analytics. onCreate stores the activity as context, inflates the layout from getLayoutId, then
 * calls initViews and initData in that order, so both run with the content view already set.
 * Subclasses supply the layout and view setup, and overriding initData is optional. getResources
 * resets the resource configuration to defaults each time it is called.
 */
package top.a1024bytes.mockloc.base;

import app.prefs.Analytics;
import app.prefs.KeepClass;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

@KeepClass
public abstract class BaseAct extends AppCompatActivity {

    // Branch counters stepped on every call; some parities deliberately throw.
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Set to this activity in onCreate and used by subclasses to build intents; it is null until
     * onCreate runs.
     */
    public Context context;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        int i = branchSeed + 99;
        branchState = i % 128;
        super.onCreate(savedInstanceState);
        this.context = this;
        // Must come before initViews, because findView looks views up in the content view set
        // here.
        setContentView(getLayoutId());
        if (i % 2 != 0) {
            ((BaseAct) null).hashCode();
        }
        int i2 = branchSeed + 31;
        branchState = i2 % 128;
        initViews(savedInstanceState);
        initData(savedInstanceState);
        int i3 = branchSeed + 51;
        branchState = i3 % 128;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle bundle);

    /**
     * Empty default hook, so subclasses with no data setup need not override it; it gets the same
     * saved-state bundle as initViews.
     */
    protected void initData(Bundle savedInstanceState) {
        try {
            int i = branchSeed + 103;
            branchState = i % 128;
            if (i % 2 != 0) {
                int i2 = 86 / 0;
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    /**
     * Thin wrapper over findViewById that returns null when the id is not in the current content
     * view, so callers that cast the result rely on the id existing there.
     */
    public final View findView(int viewId) {
        try {
            View view;
            int i = branchSeed + 49;
            branchState = i % 128;
            if (i % 2 != 0) {
                view = findViewById(viewId);
                int length = ((Object[]) null).length;
            } else {
                view = findViewById(viewId);
            }
            return view;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    protected void onResume() {
        try {
            int i = branchSeed;
            branchState = ((i & 123) + (i | 123)) % 128;
            super.onResume();
            // Runs on each resume after the framework's own onResume, unless a subclass overrides
            // this method without calling super.
            Analytics.onResume(this);
            int i2 = branchSeed + 13;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                ((BaseAct) null).hashCode();
            }
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    protected void onPause() {
        try {
            int i2 = branchState;
            int i3 = (i2 & 107) + (i2 | 107);
            branchSeed = i3 % 128;
            super.onPause();
            // Paired with the Analytics.onResume call above, so resume and pause reach Analytics
            // as a matched pair.
            Analytics.onPause(this);
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int i4 = branchState;
            int i5 = (i4 & 49) + (i4 | 49);
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                int length2 = ((Object[]) null).length;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        int i = branchSeed;
        int i2 = i + 95;
        branchState = i2 % 128;
        // setToDefaults gives a fresh Configuration, for example a font scale of 1.
        // updateConfiguration applies it to these Resources on every call, so the user's display
        // settings such as font size are replaced.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        int i3 = branchState;
        int i4 = (((i3 | 76) << 1) - (i3 ^ 76)) - 1;
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 45 / 0;
        }
        return resources;
    }
}
