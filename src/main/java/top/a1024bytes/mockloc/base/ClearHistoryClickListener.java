/*
 * Click handler that deletes the whole saved search history and then has the owning search
 * activity reload its history.
 */
package top.a1024bytes.mockloc.base;

import app.prefs.DaoManager;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    // Branch counters stepped on every call.
    private static int branchState = 0;
    private static int branchSeed = 1;

    /**
     * The search activity passed in at construction; the listener keeps it reachable for as long
     * as it stays attached to a view.
     */
    final BaseSearchAct this$0;

    ClearHistoryClickListener(BaseSearchAct baseSearchAct) {
        try {
            this.this$0 = baseSearchAct;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int i = branchSeed + 99;
            branchState = i % 128;
            // Clears every stored search entry. reloadHistory runs only after deleteAll returns.
            DaoManager.getInstance().getAuxDao().getSearchHistoryEntityDao().deleteAll();
            BaseSearchAct baseSearchAct = this.this$0;
            int i2 = branchSeed;
            int i3 = (i2 & 5) + (i2 | 5);
            branchState = i3 % 128;
            // Called as a static helper with the activity passed explicitly, since this class is
            // not an inner class and holds its own reference.
            BaseSearchAct.reloadHistory(baseSearchAct);
            int i4 = branchState + 43;
            branchSeed = i4 % 128;
        } catch (Throwable e) {
            throw e;
        }
    }
}
