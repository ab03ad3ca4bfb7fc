/*
 * Turns a view click into a call to MainAct's static onStopBackupClick, passing the activity
 * captured at creation and the clicked view.
 */
package top.a1024bytes.mockloc.home.activity;

import android.view.View;

final class MainClickListener implements View.OnClickListener {
   private final MainAct activity;

   private MainClickListener(MainAct activity) {
      this.activity = activity;
   }

   /**
    * The only way to build one, since the constructor is private.
    */
   public static View.OnClickListener create(MainAct activity) {
      return new MainClickListener(activity);
   }

   @Override
   public void onClick(View view) {
      MainAct.onStopBackupClick(this.activity, view);
   }
}
