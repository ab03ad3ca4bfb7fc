/*
 * Shows the installed apps in a RecyclerView whose adapter is built on the activity's own apps
 * list. initData starts a LoadTask that builds, filters and sorts the entries off the main thread.
 * onPostExecute then swaps them into that same list and refreshes the adapter. A tap reads the
 * package name at the tapped position, sets it as the result and finishes, so a tap only maps to
 * the right app once loading is done.
 */
package top.a1024bytes.mockloc.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.prefs.AppIconLoader;
import app.prefs.AppInfoItem;
import app.prefs.ItemAdapter;
import app.prefs.PackageUtils;
import app.prefs.ViewStateListener;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Picks installed apps; with isSingleSelect one app, handed back in the "data" extra; the apps in "noShowsApps" are left out.
 * A tap on an app picks it (the routes tab, the one caller, asks for one app).
 */
public class ChooseAppAct extends TopNavBarAct implements ViewStateListener {
    private final List<AppInfoItem> apps = new ArrayList<>();
    private ItemAdapter adapter;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_choose_app);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_app;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        RecyclerView listView = (RecyclerView) findView(R.id.rv_apps);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter(this, apps);
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Passes the packages to leave out to the task; each one is matched against
        // PackageInfo.packageName.
        new LoadTask(this, getIntent().getStringArrayListExtra("noShowsApps")).execute();
    }

    @Override
    public void onViewState(View view, int position) {
        // The position indexes apps in the same sorted order the adapter shows, so the result is
        // the tapped row's package name.
        setResult(RESULT_OK, new Intent().putExtra("data", apps.get(position).packageName));
        finish();
    }

    /**
     * Lists the installed apps but the hidden ones, by label, in the background.
     */
    static class LoadTask extends AsyncTask<Void, Void, List<AppInfoItem>> {
        private final ChooseAppAct activity;
        private final Context context;
        private final List<String> hidden;

        LoadTask(ChooseAppAct activity, List<String> hidden) {
            this.activity = activity;
            // Keeps the application context for the PackageManager work in the background; the
            // activity reference is used only in onPostExecute, on the main thread.
            this.context = activity.getApplicationContext();
            this.hidden = hidden;
        }

        @Override
        protected List<AppInfoItem> doInBackground(Void... voids) {
            PackageManager pm = context.getPackageManager();
            List<AppInfoItem> items = new ArrayList<>();
            for (Object o : PackageUtils.getInstalledPackages(context, 0)) {
                PackageInfo info = (PackageInfo) o;
                if (hidden.contains(info.packageName)) {
                    continue;
                }
                AppInfoItem item = new AppInfoItem();
                item.packageName = info.packageName;
                item.label = info.applicationInfo.loadLabel(pm).toString();
                item.icon = AppIconLoader.getAppIcon(info.applicationInfo, pm, info.packageName);
                // The package name also serves as the row's second line under the label.
                item.summary = info.packageName;
                items.add(item);
            }
            // Labels are ordered with Chinese-locale collation rules rather than by raw char
            // values.
            Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(items, (a, b) -> collator.compare(a.label, b.label));
            return items;
        }

        @Override
        protected void onPostExecute(List<AppInfoItem> items) {
            // Clearing and refilling keeps the list object the adapter was given in initViews, so
            // notifyDataSetChanged shows the new rows.
            activity.apps.clear();
            activity.apps.addAll(items);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
