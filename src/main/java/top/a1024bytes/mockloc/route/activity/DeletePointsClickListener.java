/*
 * Click handler for deleting items: it dismisses the dialog it was built with, then passes the
 * captured item list to RouteEditAct.deleteItems.
 */
package top.a1024bytes.mockloc.route.activity;

import app.prefs.ClickAction;

import android.view.View;

import java.util.List;

class DeletePointsClickListener implements View.OnClickListener {
    private static int counter = 0;
    private static int shadow = 1;
    final RouteEditAct this$0;
    final ClickAction val$dialog;
    /**
     * Items to remove, captured at construction and passed on as the same reference.
     */
    final List val$items;

    DeletePointsClickListener(RouteEditAct routeEditAct, ClickAction textDialog, List list) {
        this.this$0 = routeEditAct;
        this.val$dialog = textDialog;
        this.val$items = list;
    }

    @Override
    public void onClick(View view) {
        int i = counter;
        int i1 = (i & 17) + (i | 17);
        shadow = i1 % 128;
        this.val$dialog.dismiss();
        if (i1 % 2 == 0) {
            int i2 = 38 / 0;
        }
        // Runs after dismissal, so the dialog is already closed when the activity deletes the
        // items.
        RouteEditAct.deleteItems(this.this$0, this.val$items);
        int i3 = shadow + 120 - 1;
        counter = i3 % 128;
    }
}
