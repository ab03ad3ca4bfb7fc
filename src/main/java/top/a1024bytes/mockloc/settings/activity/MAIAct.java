package top.a1024bytes.mockloc.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.jdeferred.DeferredManager;
import org.jdeferred.impl.DefaultDeferredManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.prefs.AppInfoItem;
import app.prefs.MockInfoRepository;
import app.prefs.TransferRecord;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Manages the apps whose device info is mutated (app_mock rows), loaded off the main thread: a
 * row's context menu turns its mutation on or off or deletes it; a tap opens its details (AMDAct).
 */
public class MAIAct extends TopNavBarAct {
    private static final int MENU_ENABLE = 1;
    private static final int MENU_DISABLE = 2;
    private static final int MENU_DELETE = 3;
    /**
     * The screen showing now; the loading job's end, which gets no screen, goes to it.
     */
    private static WeakReference<MAIAct> current = new WeakReference<MAIAct>(null);

    private final DeferredManager deferred = new DefaultDeferredManager();
    private final List<SpecRowAdapter.Row> rows = new ArrayList<SpecRowAdapter.Row>();
    private SpecRowAdapter adapter;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_manage);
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
        current = new WeakReference<MAIAct>(this);
        adapter = new SpecRowAdapter(this);
        ListView list = (ListView) findView(R.id.spec_list);
        list.setAdapter(adapter);
        list.setOnCreateContextMenuListener(ContextMenuListener.getInstance());
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, AMDAct.class);
            intent.putExtra("pkgName", adapter.getItem(position).key);
            startActivity(intent);
        });
        ((TextView) findView(R.id.spec_empty)).setText(R.string.mutation_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = new WeakReference<MAIAct>(this);
        load();
    }

    private void load() {
        deferred.when(MAIListTask.create(rows)).done(VoidCallback.getInstance()::onResult);
    }

    /**
     * Off the main thread: the app_mock rows into the list.
     */
    static void loadRows(List items) {
        List<SpecRowAdapter.Row> loaded = new ArrayList<SpecRowAdapter.Row>();
        for (Object o : MockInfoRepository.loadAll()) {
            TransferRecord record = (TransferRecord) o;
            SpecRowAdapter.Row row = new SpecRowAdapter.Row(record.getTitle(), record.getTitle(), null);
            MAIAct act = current.get();
            if (null != act) {
                row.summary = act.getString(record.isEnabled() ? R.string.manage_on : R.string.manage_off);
            }
            loaded.add(row);
        }
        synchronized (items) {
            items.clear();
            items.addAll(loaded);
        }
    }

    /**
     * The list is loaded: the screen showing now shows it.
     */
    static void onRowsLoaded(Void result) {
        MAIAct act = current.get();
        if (null != act) {
            act.runOnUiThread(act::showRows);
        }
    }

    private void showRows() {
        synchronized (rows) {
            adapter.setRows(rows);
            findView(R.id.spec_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    static void populateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, MENU_ENABLE, 0, R.string.manage_enable);
        menu.add(0, MENU_DISABLE, 0, R.string.manage_disable);
        menu.add(0, MENU_DELETE, 0, R.string.manage_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        String pkgName = adapter.getItem(info.position).key;
        if (item.getItemId() == MENU_ENABLE) {
            MockInfoRepository.enable(pkgName);
        } else if (item.getItemId() == MENU_DISABLE) {
            MockInfoRepository.disable(pkgName);
        } else {
            // As HRAct switches an app off: its row, its file and its place on the chosen list go.
            AppInfoItem off = new AppInfoItem();
            off.packageName = pkgName;
            HRAct.applyChoice(null, off);
        }
        load();
        return true;
    }
}
