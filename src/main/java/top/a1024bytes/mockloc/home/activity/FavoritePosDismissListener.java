/*
 * Relays a dialog's dismiss event to FavoritePosAct.onDeleteDialogDismissed, passing along the
 * activity captured when the listener was created. Both the static factory and onDismiss advance
 * two static counters that are shared by every instance and reduced modulo 128, and their values
 * never change what is forwarded.
 */
package top.a1024bytes.mockloc.home.activity;

import android.content.DialogInterface;

final class FavoritePosDismissListener implements DialogInterface.OnDismissListener {
    private final FavoritePosAct posAct;
    private static int lastIndex = 0;
    private static int nextIndex = 1;

    private FavoritePosDismissListener(FavoritePosAct posAct) {
        try {
            this.posAct = posAct;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    public static DialogInterface.OnDismissListener create(FavoritePosAct posAct) {
        FavoritePosDismissListener listener = new FavoritePosDismissListener(posAct);
        int i;
        try {
            i = nextIndex;
        } catch (NumberFormatException e) {
            throw e;
        }
        // ((i | 125) << 1) - (i ^ 125) equals i + 125, so with the initial nextIndex of 1 this
        // stores 126 in lastIndex.
        int i2 = ((i | 125) << 1) - (i ^ 125);
        int i3 = i2 % 128;
        try {
            lastIndex = i3;
        } catch (NumberFormatException e) {
            throw e;
        }
        boolean bool = i2 % 2 != 0;
        return listener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int i = (lastIndex | 13) << 1;
        int i2 = lastIndex;
        // By the same identity this is lastIndex + 13 modulo 128, so 126 becomes 11.
        nextIndex = (i - (i2 ^ 13)) % 128;
        boolean bool = (i - (i2 ^ 13)) % 2 == 0;
        try {
            // The activity reference and the dialog are passed straight through, and any
            // RuntimeException from the handler reaches the caller unchanged.
            FavoritePosAct.onDeleteDialogDismissed(posAct, dialogInterface);
        } catch (RuntimeException e) {
            throw e;
        }
        int i3 = lastIndex + 49;
        int i4 = i3 % 128;
        try {
            nextIndex = i4;
        } catch (ArrayStoreException e) {
            throw e;
        }
        boolean bool2 = i3 % 2 == 0;
        if (bool2) {
            int i5 = 33 / 0;
        }
    }
}
