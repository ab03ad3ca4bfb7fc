package top.a1024bytes.mockloc.home.activity;

import app.prefs.ClickAction;
import app.prefs.FavoriteRecord;
import app.prefs.FavoriteRepository;
import app.prefs.ToastUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The favourite positions (FavoriteRepository), newest first: a long press deletes one, the title
 * bar's action deletes all after a confirm.
 */
public class FavoritePosAct extends TopNavBarAct {
    private static final int MENU_DELETE = 1;

    /** The delete-all confirm while it is open. */
    ClickAction dialog;
    private ListView listView;
    private List<FavoriteRecord> favorites = new ArrayList<>();

    @Override
    public String getSubtitle() {
        return getString(R.string.title_favorite_pos);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.favorite_clear);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_pos;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        listView = (ListView) findView(R.id.favorite_list);
        listView.setEmptyView(findView(R.id.favorite_empty));
        listView.setOnCreateContextMenuListener(FavoritePosMenuHandler.getInstance());
        getActionButton().setOnClickListener(view -> showDeleteAllDialog());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refresh();
    }

    private void refresh() {
        favorites = FavoriteRepository.loadAll();
        List<Map<String, String>> rows = new ArrayList<>();
        for (FavoriteRecord favorite : favorites) {
            Map<String, String> row = new HashMap<>();
            row.put("address", favorite.getAddress());
            row.put("coordinates", favorite.getCoordinates());
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[] {"address", "coordinates"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }

    private void showDeleteAllDialog() {
        dialog = new ClickAction(this);
        dialog.setTitleText(R.string.favorite_clear_title);
        dialog.setMessageText(R.string.favorite_clear_message);
        dialog.setButtonText(R.string.favorite_delete);
        dialog.setOnDismissListener(FavoritePosDismissListener.create(this));
        dialog.getButton().setOnClickListener(new FavoritePosAct$4(this, favorites));
        dialog.getFooter().setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_DELETE) {
            return super.onContextItemSelected(item);
        }
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        FavoriteRepository.deleteAll(Collections.singletonList(favorites.get(position)));
        refresh();
        return true;
    }

    /** The long-press menu of a row. */
    static void access$4200(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, MENU_DELETE, 0, R.string.favorite_delete);
    }

    /** After delete all. */
    static void access$3500(FavoritePosAct act) {
        act.refresh();
    }

    static void access$4100(FavoritePosAct act, DialogInterface dialog) {
        act.dialog = null;
    }

    /** A server reply (FavoritePosAct$3); nothing in the app sends its request. */
    static void access$3400(FavoritePosAct act, String text, boolean ok) {
        act.showReply(text, ok);
    }

    /** A server reply (FavoritePosAct$2); nothing in the app sends its request. */
    static void access$3600(FavoritePosAct act, String text, boolean ok) {
        act.showReply(text, ok);
    }

    private void showReply(String text, boolean ok) {
        ToastUtils.show(ok ? text : getString(R.string.favorite_request_failed));
    }
}
