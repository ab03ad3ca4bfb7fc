/*
 * Keeps the favourites field as the single list behind both the ListView rows and every
 * index-based action. refresh reloads that field from FavoriteRepository and rebuilds the adapter,
 * and single delete, delete-all and download all end in refresh so the rows and the list match
 * again. Package-level static entry points let the separate listener and task classes reach the
 * instance, and every server reply passes through showReply before any list change. initViews must
 * set listView before initData's first refresh, since refresh writes to it.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.ClickAction;
import app.prefs.ErrorLogger;
import app.prefs.FavoriteRecord;
import app.prefs.FavoriteRepository;
import app.prefs.GeoPoint;
import app.prefs.ServerApi;
import app.prefs.ToastUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The favourite positions (FavoriteRepository), newest first: a long press deletes one, the title
 * bar's action deletes all after a confirm. The list goes up to the server, and comes back down
 * into the favourites.
 */
public class FavoritePosAct extends TopNavBarAct {
    /**
     * Context menu item id: createRowMenu adds it and onContextItemSelected matches it, passing
     * every other id to the superclass.
     */
    private static final int MENU_DELETE = 1;

    /** The delete-all confirm while it is open. */
    ClickAction dialog;
    private ListView listView;
    /**
     * Row i of the adapter is element i of this list, because refresh builds both from the same
     * load; the long-press delete relies on that match.
     */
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
        findView(R.id.favorite_upload).setOnClickListener(view -> upload());
        findView(R.id.favorite_download).setOnClickListener(view -> download());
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
        // Each row map feeds simple_list_item_2, with "address" going to text1 and "coordinates"
        // to text2, in the order of the two arrays.
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[] {"address", "coordinates"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }

    private void showDeleteAllDialog() {
        dialog = new ClickAction(this);
        dialog.setTitleText(R.string.favorite_clear_title);
        dialog.setMessageText(R.string.favorite_clear_message);
        dialog.setButtonText(R.string.favorite_delete);
        // The dismiss listener clears the dialog field through onDeleteDialogDismissed, so the
        // field holds a dialog only while one is open.
        dialog.setOnDismissListener(FavoritePosDismissListener.create(this));
        dialog.getButton().setOnClickListener(new DeleteAllClickListener(this, favorites));
        // The footer only closes the dialog; nothing is deleted.
        dialog.getFooter().setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_DELETE) {
            return super.onContextItemSelected(item);
        }
        // position is the index of the long-pressed row, used directly on favorites; this holds
        // only while favorites still matches the shown rows.
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // deleteAll takes a list, so a one-element list removes a single record; refresh then
        // reloads so the row disappears.
        FavoriteRepository.deleteAll(Collections.singletonList(favorites.get(position)));
        refresh();
        return true;
    }

    /** The long-press menu of a row. */
    static void createRowMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // Group 0, order 0; only the id MENU_DELETE matters to onContextItemSelected.
        menu.add(0, MENU_DELETE, 0, R.string.favorite_delete);
    }

    /** After delete all. */
    static void onAllDeleted(FavoritePosAct act) {
        // Reloads the rows from the repository; with no favourites left, the ListView shows the
        // favorite_empty view set in initViews.
        act.refresh();
    }

    static void onDeleteDialogDismissed(FavoritePosAct act, DialogInterface dialog) {
        // Dropping the reference keeps no dismissed dialog alive; showDeleteAllDialog builds a new
        // one each time.
        act.dialog = null;
    }

    private void upload() {
        // Each favourite becomes an object with address, coordinates, latitude and longitude, the
        // same four keys onDownloadReply reads back.
        JSONArray list = new JSONArray();
        try {
            for (FavoriteRecord favorite : favorites) {
                list.put(new JSONObject().put("address", favorite.getAddress())
                        .put("coordinates", favorite.getCoordinates())
                        .put("latitude", favorite.getLatitude()).put("longitude", favorite.getLongitude()));
            }
            // The body is {"list": [...]}, which is an empty array when there are no favourites;
            // the reply goes to onUploadReply through UploadReplyCallback, which posts it to the
            // main thread.
            ServerApi.\u02ca("uploadposition", false, new JSONObject().put("list", list).toString(),
                    new UploadReplyCallback(this));
        } catch (JSONException e) {
            // JSONObject.put rejects a NaN or infinite double with a JSONException; that is logged
            // and nothing is sent.
            ErrorLogger.log(e);
        }
    }

    private void download() {
        // Sends an empty JSON object; the answer comes back through DownloadReplyCallback, whose
        // task calls onDownloadReply on the main thread.
        ServerApi.\u02ca("downloadposition", false, new JSONObject().toString(), new DownloadReplyCallback(this));
    }

    /** The download's reply (DownloadReplyCallback): {status, msg, list}; a position not yet kept is added. */
    static void onDownloadReply(FavoritePosAct act, String text, boolean ok) {
        JSONObject reply = act.showReply(text, ok);
        // A cancelled request, bad JSON or a nonzero status gives a null reply, so the loop runs
        // zero times but refresh still runs.
        JSONArray list = reply == null ? null : reply.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            // optDouble reads a missing latitude or longitude as NaN.
            GeoPoint point = new GeoPoint(entry.optDouble("latitude"), entry.optDouble("longitude"));
            // Duplicates are judged by position, not by address: an entry is added only when
            // hasNear finds no stored favourite near its point.
            if (!FavoriteRepository.hasNear(point)) {
                FavoriteRepository.addFavorite(entry.optString("address"), entry.optString("coordinates"), point);
            }
        }
        act.refresh();
    }

    /** The upload's reply (UploadReplyCallback): {status, msg}. */
    static void onUploadReply(FavoritePosAct act, String text, boolean ok) {
        // An upload has nothing to merge, so only the toast from showReply matters and its return
        // value is dropped.
        act.showReply(text, ok);
    }

    /**
     * Shows the reply's message; @return the reply when its status is 0, else null.
     */
    private JSONObject showReply(String text, boolean ok) {
        // ok is false on the cancel path, where text is null, so it is never parsed.
        if (!ok) {
            ToastUtils.show(getString(R.string.favorite_request_failed));
            return null;
        }
        try {
            JSONObject reply = new JSONObject(text);
            // msg is shown whatever the status; a reply without msg toasts an empty string.
            ToastUtils.show(reply.optString("msg"));
            // A missing status reads as -1, so only an explicit 0 counts: {"status":1,"msg":"x"}
            // shows x and returns null.
            return reply.optInt("status", -1) == 0 ? reply : null;
        } catch (JSONException e) {
            // Text that is not a JSON object gets the same failure toast as a cancelled request.
            ToastUtils.show(getString(R.string.favorite_request_failed));
            return null;
        }
    }
}
