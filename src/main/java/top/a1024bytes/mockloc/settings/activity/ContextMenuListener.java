/*
 * Supplies one stateless listener that forwards every context-menu creation request, with its
 * menu, view and info, to the static MAIAct.populateContextMenu, so all views can share it.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.view.ContextMenu;
import android.view.View;

final class ContextMenuListener implements View.OnCreateContextMenuListener {

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        MAIAct.populateContextMenu(menu, v, menuInfo);
    }

    private static final ContextMenuListener INSTANCE = new ContextMenuListener();

    private ContextMenuListener() {
    }

    public static View.OnCreateContextMenuListener getInstance() {
        return INSTANCE;
    }
}
