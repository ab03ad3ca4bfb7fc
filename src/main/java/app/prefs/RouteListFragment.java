/*
 * Shows the saved app routes in a RecyclerView, or a tip image when there are none. AppLoadTask
 * fills the list and is started on resume, from the overflow menu and after each deletion.
 * refreshList then updates the list. The overflow button opens a popup that can add an app
 * (ChooseAppAct, then RouteSettingAct) or rescan. A long press opens a delete item. Before
 * deleting, a reflectively obtained service is consulted: packages it lists need confirmation in a
 * ClickAction dialog handled by DeleteConfirmListener, and others are deleted at once.
 */
package app.prefs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.base.BaseFragment;
import top.a1024bytes.mockloc.base.ChooseAppAct;
import top.a1024bytes.mockloc.base.view.ContextMenuRecyclerView;
import top.a1024bytes.mockloc.route.activity.RouteSettingAct;
import top.a1024bytes.mockloc.route.activity.RouteStatusAct;

public class RouteListFragment extends BaseFragment implements
        PopupMenu.OnMenuItemClickListener, View.OnClickListener, ViewStateListener {
    /**
     * Request code for the route settings screen opened after an app is chosen; onActivityResult
     * does not handle its result.
     */
    public static final int REQUEST_ROUTE_SETTING = 1003;
    public static final int REQUEST_CHOOSE_APP = 1299;
    private View anchorView;
    public RecyclerView recyclerView;
    /**
     * Row positions from the context menu and from onViewState index this list directly, so it
     * must stay in step with the adapter's items.
     */
    public List<AppInfoItem> routes = new ArrayList<AppInfoItem>();
    public ItemAdapter adapter;
    private PopupMenu popupMenu;
    /**
     * Holds only the latest scan; startScan and onPause cancel it while it runs.
     */
    public AppLoadTask scanTask;
    /**
     * Built on the first confirmation and reused; DeleteConfirmListener dismisses it through this
     * field.
     */
    public ClickAction dialog;

    /**
     * The popup is built once, on the first tap, because anchorView only exists after setupView.
     */
    private void showPopupMenu() {
        if (this.popupMenu == null) {
            createPopupMenu();
        }
        this.popupMenu.show();
    }

    private void createPopupMenu() {
        this.popupMenu = new PopupMenu(this.context, this.anchorView);
        MenuInflater menuInflater = this.popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.route_list_popup, this.popupMenu.getMenu());
        this.popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    protected View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_route_list, viewGroup, false);
    }

    @Override
    protected void setupView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        StatusBarHelper.setStatusBarColor(getActivity(), Color.BLACK);
        this.anchorView = findView(R.id.iv_btn_more);
        recyclerView = (RecyclerView) findView(R.id.rv_route_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // onContextItemSelected casts the menu info to ContextMenuRecyclerView.ContextInfo, so the
        // view in the layout must supply that type.
        registerForContextMenu(this.recyclerView);
    }

    @Override
    protected void initData() {
        this.anchorView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the scan; onHiddenChanged only recolours the status bar when it
        // is shown again.
        if (isVisible()) {
            startScan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling with interrupt stops a running load once the screen is no longer in front.
        if (this.scanTask != null && this.scanTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.scanTask.cancel(true);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        // This is the only item (group 0, id 1), so onContextItemSelected does not check the item
        // id.
        contextMenu.add(0, 1, 1, "删除");
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        ContextMenuRecyclerView.ContextInfo info = (ContextMenuRecyclerView.ContextInfo) menuItem.getMenuInfo();
        // The long-pressed row's position picks the route; returning false leaves the event to
        // other handlers too.
        confirmDelete(this.routes.get(info.position));
        return false;
    }

    private void confirmDelete(AppInfoItem app) {
        try {
            // resolve the service instance reflectively
            Object service;
            try {
                // The service instance comes from a static no-argument method, so invoke gets a
                // null receiver.
                service = ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            boolean available;
            try {
                // When this boolean check is false, PermissionGuard.handleErrorCode runs and
                // nothing is deleted.
                available = ((Boolean) ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cb", new Class[0]).invoke(service, new Object[0])).booleanValue();
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (!available) {
                PermissionGuard.handleErrorCode(getActivity());
                return;
            }
            try {
                service = ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            List running;
            try {
                // The returned list is searched with contains on a package name string, so it is
                // expected to hold such strings.
                running = (List) ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u0971\u141d", new Class[0]).invoke(service, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // apps that are still in use must be confirmed before deletion
            if (running.contains(app.packageName)) {
                // The dialog's text and Cancel footer are set only once; each later call rebinds
                // the button with a new listener so the confirmation deletes the row chosen last.
                if (dialog == null) {
                    dialog = new ClickAction(getActivity());
                    this.dialog.bindClickListener();
                    dialog.getFooter().setOnClickListener(view -> dialog.dismiss());
                    dialog.setTitleText("操作提示");
                    dialog.setMessageText("将会停止扫街，并且删除");
                }
                View button = dialog.getButton();
                DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(this, app);
                button.setOnClickListener(deleteConfirmListener);
                this.dialog.show();
            } else {
                // An app not in the list is deleted at once, and the rescan rebuilds routes.
                RouteManager.deleteRoute(app.packageName);
                startScan();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarHelper.setStatusBarColor(getActivity(), Color.BLACK);
        }
    }

    final void startScan() {
        // An AsyncTask can execute only once, so each scan makes a new task after cancelling one
        // that is still running.
        if (this.scanTask != null) {
            if (this.scanTask.getStatus() == AsyncTask.Status.RUNNING) {
                this.scanTask.cancel(true);
            }
        }
        this.scanTask = new AppLoadTask(this, this.context);
        this.scanTask.execute();
    }

    public void refreshList() {
        // With no routes the list is hidden and the tip image shown; otherwise the reverse.
        if (this.routes.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            findView(R.id.iv_tips).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.iv_tips).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter is created on the first refresh and gets this fragment as its row listener
        // (onViewState); later refreshes hand over the list again and redraw all rows.
        if (null == this.adapter) {
            adapter = new ItemAdapter(this.context, this.routes);
            this.adapter.setListener(this);
            this.recyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.setItems(this.routes);
            this.adapter.notifyDataSetChanged();
        }
    }

    void openRouteStatus(String packageName) {
        Intent intent = new Intent(this.context, RouteStatusAct.class);
        intent.putExtra("pkgName", packageName);
        this.context.startActivity(intent);
    }

    @Override
    public void onViewState(View view, int position) {
        // When PermissionGuard.checkRootAccess returns false, the status screen is not opened.
        if (!PermissionGuard.checkRootAccess((Activity) this.context)) {
            return;
        }
        openRouteStatus(this.routes.get(position).packageName);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_add_item:
                // Adding an app needs the same check as opening a route's status.
                if (!PermissionGuard.checkRootAccess((Activity) this.context)) {
                    return false;
                }
                Intent intent = new Intent(this.context, ChooseAppAct.class);
                // This app's own package plus every package already in routes goes in the
                // "noShowsApps" list passed to the chooser. For example, two saved routes give a
                // list of three names.
                ArrayList<String> arrayList = new ArrayList<String>();
                String packageName = MyApp.instance.getPackageName();
                arrayList.add(packageName);
                Iterator it = routes.iterator();
                while (it.hasNext()) {
                    arrayList.add(((AppInfoItem) it.next()).packageName);
                }
                intent.putExtra("isSingleSelect", true);
                intent.putStringArrayListExtra("noShowsApps", arrayList);
                // The single chosen package returns in the "data" extra, read in onActivityResult.
                startActivityForResult(intent, REQUEST_CHOOSE_APP);
                return false;
            case R.id.menu_scan_again:
                // Both menu branches return false after acting.
                startScan();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_more:
                showPopupMenu();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled chooser or a result without the "data" extra opens nothing.
        if (requestCode == REQUEST_CHOOSE_APP && resultCode == Activity.RESULT_OK) {
            if (null == intent) {
                return;
            }
            String stringExtra = intent.getStringExtra("data");
            if (null != stringExtra) {
                Intent intent2 = new Intent();
                Activity activity = this.getActivity();
                intent2.setClass(activity, RouteSettingAct.class);
                intent2.putExtra("pkgName", stringExtra);
                // No result handling follows; when this screen comes back into view, the scan in
                // onResume reloads the list.
                startActivityForResult(intent2, REQUEST_ROUTE_SETTING);
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(th); the
        // method itself always throws.
        throw (T) thrown;
    }
}
