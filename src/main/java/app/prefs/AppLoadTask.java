package app.prefs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import prefs.PackageRecord;
import top.a1024bytes.mockloc.R;

/**
 * Finds the installed apps that have a route, for the routes tab; an app whose route runs now is
 * highlighted.
 */
public class AppLoadTask extends AsyncTask<Void, Void, List<AppInfoItem>> {
    private final RouteListFragment fragment;
    private final Context context;

    public AppLoadTask(RouteListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context.getApplicationContext();
    }

    @Override
    protected List<AppInfoItem> doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();
        List<String> running = EngineClient.\u02cf().\u0971\u141d();
        List<AppInfoItem> apps = new ArrayList<>();
        for (PackageRecord record : DaoManager.getInstance().getAuxDao().getAppRouteInfoEntityDao().loadAll()) {
            PackageInfo info;
            try {
                info = pm.getPackageInfo(record.getPkgName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            AppInfoItem item = new AppInfoItem();
            item.packageName = record.getPkgName();
            item.label = info.applicationInfo.loadLabel(pm).toString();
            item.icon = AppIconLoader.getAppIcon(info.applicationInfo, pm, item.packageName);
            item.highlighted = running.contains(item.packageName);
            item.summary = context.getString(item.highlighted ? R.string.route_running : R.string.route_stopped);
            apps.add(item);
        }
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppInfoItem> apps) {
        fragment.routes.clear();
        fragment.routes.addAll(apps);
        fragment.refreshList();
    }
}
