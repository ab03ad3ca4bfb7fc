package top.a1024bytes.mockloc.settings.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ListView;

import org.jdeferred.DeferredManager;
import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;

import java.util.ArrayList;
import java.util.List;

import app.prefs.AppFileStore;
import app.prefs.AppInfoItem;
import app.prefs.AppScanTask;
import app.prefs.ErrorLogger;
import app.prefs.MockInfoRepository;
import app.prefs.StringHelper;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Chooses the apps whose device info is mutated: the installed apps with a switch each; turning
 * one on gives the app its app_mock row, turning it off removes the row and its device-info file.
 */
public class HRAct extends TopNavBarAct {
    private final DeferredManager deferred = new DefaultDeferredManager();
    private final List<AppInfoItem> apps = new ArrayList<AppInfoItem>();
    private SpecRowAdapter adapter;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_mutation_apps);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        adapter = new SpecRowAdapter(this);
        adapter.setSwitchListener(this::onSwitch);
        ((ListView) findView(R.id.spec_list)).setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        new AppScanTask(this).execute();
    }

    /**
     * The scan's result: the apps, and the packages already chosen (their items have state 1).
     */
    public void setData(List<AppInfoItem> items, List<String> chosen) {
        apps.clear();
        apps.addAll(items);
        List<SpecRowAdapter.Row> rows = new ArrayList<SpecRowAdapter.Row>();
        for (AppInfoItem item : apps) {
            SpecRowAdapter.Row row = new SpecRowAdapter.Row(item.packageName, item.label, item.packageName);
            row.icon = item.icon;
            row.checked = item.state == 1;
            rows.add(row);
        }
        adapter.setRows(rows);
    }

    private void onSwitch(CompoundButton button, boolean checked) {
        SpecRowAdapter.Row row = (SpecRowAdapter.Row) button.getTag();
        row.checked = checked;
        for (AppInfoItem item : apps) {
            if (item.packageName.equals(row.key)) {
                item.state = checked ? 1 : 0;
                deferred.when(HRActTask.create(this, item)).always(HRActCallback.create(item));
            }
        }
    }

    /**
     * Off the main thread: gives the app its app_mock row or takes it away, and keeps the chosen
     * list in step.
     */
    static void applyChoice(HRAct act, AppInfoItem item) {
        synchronized (HRAct.class) {
            List<String> chosen = StringHelper.readSplitList();
            chosen.remove(item.packageName);
            if (item.state == 1) {
                if (null == MockInfoRepository.findByKey(item.packageName)) {
                    MockInfoRepository.add(item.packageName);
                }
                chosen.add(item.packageName);
            } else {
                MockInfoRepository.remove(item.packageName);
                AppFileStore.deleteAppFile(item.packageName);
            }
            StringHelper.saveSplitList(chosen);
        }
    }

    /**
     * The job's end: a failed one is logged.
     */
    static void onChoiceDone(AppInfoItem item, Promise.State state, Void result, Throwable error) {
        if (state == Promise.State.REJECTED) {
            ErrorLogger.log(error);
        }
    }
}
