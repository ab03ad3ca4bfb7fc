/*
 * Supplies one shared context-menu listener that passes menu creation to
 * FavoritePosAct.createRowMenu. The static initializer builds the instance, getInstance returns
 * it, and each method also updates two static counters with modular arithmetic.
 */
package top.a1024bytes.mockloc.home.activity;

import android.view.ContextMenu;
import android.view.View;

final class FavoritePosMenuHandler implements View.OnCreateContextMenuListener {

    // Counters feeding the parity checks in each member.
    private static int flowCounter;
    private static int flowSeed;
    private static FavoritePosMenuHandler instance;

    static {
        flowCounter = 0;
        flowSeed = 1;
        FavoritePosMenuHandler handler = new FavoritePosMenuHandler();
        int i = flowSeed + 9;
        // With flowSeed set to 1 just above, i is 10, so flowCounter becomes 10 and the even
        // branch is taken.
        flowCounter = i % 128;
        if (i % 2 != 0) {
            instance = handler;
            int i2 = 91 / 0;
        } else {
            instance = handler;
        }
    }

    /**
     * The constructor is private, so the static initializer creates the only instance.
     */
    private FavoritePosMenuHandler() {
    }

    public static View.OnCreateContextMenuListener getInstance() {
        int i = flowSeed + 103;
        flowCounter = i % 128;
        int i2 = i % 2;
        FavoritePosMenuHandler handler = instance;
        int i3 = flowSeed + 3;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return handler;
        }
        ((Object) null).hashCode();
        return handler;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        int i = flowCounter + 75;
        flowSeed = i % 128;
        int i2 = i % 2;
        // The listener adds no menu items of its own; all building happens in FavoritePosAct.
        FavoritePosAct.createRowMenu(menu, v, menuInfo);
        int i3 = flowCounter + 35;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
