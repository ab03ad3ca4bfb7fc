/*
 * Click handler that closes the dialog it was built with, then has RouteEditAct clear the list of
 * items captured when the listener was made.
 */
package top.a1024bytes.mockloc.route.activity;

import app.prefs.ClickAction;

import android.view.View;

import java.util.List;

class ClearPointsClickListener implements View.OnClickListener {
    private static int counter = 0;
    private static int shadow = 1;
    final RouteEditAct this$0;
    final ClickAction val$dialog;
    /**
     * The same list reference given at construction is passed on to clearItems.
     */
    final List val$items;

    ClearPointsClickListener(RouteEditAct routeEditAct, ClickAction textDialog, List list) {
        this.this$0 = routeEditAct;
        this.val$dialog = textDialog;
        this.val$items = list;
    }

    @Override
    public void onClick(View view) {
        int i = shadow;
        counter = (((i | 25) << 1) - (i ^ 25)) % 128;
        // Dismissal comes first, so the dialog is closed even if clearing the items throws.
        this.val$dialog.dismiss();
        int i2 = shadow + 115;
        counter = i2 % 128;
        RouteEditAct.clearItems(this.this$0, this.val$items);
        int i3 = counter;
        shadow = ((i3 ^ 103) + ((i3 & 103) << 1)) % 128;
    }
}
