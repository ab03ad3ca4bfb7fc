/*
 * Handles the delete-all click on the favorites screen. It closes the activity's dialog, removes
 * the given favorites through FavoriteRepository, and then tells FavoritePosAct that they are
 * gone. onAllDeleted runs only after deleteAll returns.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.FavoriteRepository;

import android.view.View;

import java.util.List;

class DeleteAllClickListener implements View.OnClickListener {
    // 轮换计数器：其奇偶决定下方的分支
    private static int state = 0;
    private static int seed = 1;
    final FavoritePosAct activity;
    final List favorites;

    DeleteAllClickListener(FavoritePosAct activity, List favorites) {
        this.activity = activity;
        this.favorites = favorites;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int i = state;
        // (i | 15) << 1 minus (i ^ 15) equals state + 15, and the result is reduced modulo 128.
        seed = (((i | 15) << 1) - (i ^ 15)) % 128;
        this.activity.dialog.dismiss();
        FavoriteRepository.deleteAll(this.favorites);
        int i3 = state;
        int i4 = (i3 & 79) + (i3 | 79);
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            FavoritePosAct.onAllDeleted(this.activity);
            int length = ((Object[]) null).length;
        } else {
            FavoritePosAct.onAllDeleted(this.activity);
        }
        int i5 = seed;
        state = ((i5 & 91) + (i5 | 91)) % 128;
    }
}
