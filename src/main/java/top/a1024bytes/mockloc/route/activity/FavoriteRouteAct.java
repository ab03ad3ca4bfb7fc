/*
 * Loads favourite routes from FavoriteRouteRepository into the routes field, which RowAdapter
 * reads directly. Rename and delete each end in load, which refills that list and notifies the
 * adapter. Each row carries its position as a tag, and one shared click listener lets onRouteClick
 * look up the route by that tag. Choosing the first item returns RESULT_OK and closes the screen.
 */
package top.a1024bytes.mockloc.route.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.prefs.ClickAction;
import app.prefs.FavoriteRoute;
import app.prefs.FavoriteRouteRepository;
import app.prefs.RouteManager;
import app.prefs.ToastUtils;
import common.StringUtils;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The favourite routes (RouteEditAct saves them): a tap on one offers to use it, handed back as
 * its route data file in the "dataPath" extra, to rename it or to delete it.
 */
public class FavoriteRouteAct extends TopNavBarAct {
    /**
     * Final and refilled in place by load, so the adapter, which reads this list directly, sees
     * the current contents after notifyDataSetChanged.
     */
    private final List<FavoriteRoute> routes = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();
    /**
     * Built in initViews before setAdapter; getView attaches it to each newly inflated row, so it
     * must exist before the list asks for rows.
     */
    private View.OnClickListener rowListener;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_favorite_route);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_route;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        rowListener = FavoriteRouteClickListener.create(this);
        ListView listView = (ListView) findView(R.id.lv_routes);
        listView.setEmptyView(findView(R.id.tv_empty));
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        load();
    }

    private void load() {
        // Clearing and refilling keeps the same list object, which the adapter holds through the
        // outer class.
        routes.clear();
        routes.addAll(FavoriteRouteRepository.loadAll());
        adapter.notifyDataSetChanged();
    }

    /**
     * A tap on the row of a route.
     */
    static void onRouteClick(FavoriteRouteAct act, View view) {
        // The tag is the position getView set at the last bind, used as an index into routes.
        FavoriteRoute route = act.routes.get((Integer) view.getTag());
        new AlertDialog.Builder(act).setTitle(route.getTitle())
                .setItems(new String[] {"使用此路线", "重命名", "删除"}, (dialog, which) -> {
                    // which is the index into the three labels: 0 uses the route, 1 renames it,
                    // and anything else deletes it.
                    if (which == 0) {
                        act.setResult(RESULT_OK, new Intent().putExtra("dataPath", route.getSource()));
                        act.finish();
                    } else if (which == 1) {
                        act.rename(route);
                    } else {
                        act.delete(route);
                    }
                }).show();
    }

    private void rename(FavoriteRoute route) {
        EditText input = new EditText(this);
        input.setText(route.getTitle());
        new AlertDialog.Builder(this).setTitle("重命名").setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // A blank name shows a toast and returns without renaming; the AlertDialog
                    // still closes after its positive button.
                    if (StringUtils.isBlank(input.getText())) {
                        ToastUtils.show("请输入路线名称");
                        return;
                    }
                    // The rename is keyed by record key, not by title, so routes sharing a name
                    // stay apart.
                    FavoriteRouteRepository.renameRoute(route.getRecordKey(), input.getText().toString());
                    load();
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void delete(FavoriteRoute route) {
        ClickAction dialog = new ClickAction(this);
        dialog.setTitleText("操作提示").setMessageText("删除收藏的路线“" + route.getTitle() + "”？");
        dialog.getButton().setOnClickListener(v -> {
            dialog.dismiss();
            // Removes the record by key, then passes the route's source to RouteManager, then
            // reloads the list.
            FavoriteRouteRepository.deleteById(route.getRecordKey());
            RouteManager.\u02ca(route.getSource());
            load();
        });
        dialog.getFooter().setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * One row a route: its name, and where it starts and ends.
     */
    class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return routes.size();
        }

        @Override
        public Object getItem(int position) {
            return routes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Only a newly inflated view gets the hidden icon and the listener; a recycled view
            // already has both, so each bind sets only the texts and the tag.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
                view.findViewById(R.id.icon).setVisibility(View.GONE);
                view.setOnClickListener(rowListener);
            }
            FavoriteRoute route = routes.get(position);
            ((TextView) view.findViewById(R.id.title)).setText(route.getTitle());
            ((TextView) view.findViewById(R.id.subtitle)).setText(route.getSubtitle() + " → " + route.getLabel());
            // Reset on every bind because a recycled view may still carry another row's position.
            view.setTag(position);
            return view;
        }
    }
}
