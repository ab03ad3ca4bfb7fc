/*
 * Turns a view click into a call to MainAct's static onTipConfirmed, passing the activity and
 * message dialog fixed at creation plus the clicked view.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.MessageDialog;

import android.view.View;

final class ProxyClickListener implements View.OnClickListener {
   private final MainAct activity;
   /**
    * Held for the listener's lifetime, so each click passes this same dialog instance.
    */
   private final MessageDialog dialog;

   private ProxyClickListener(MainAct activity, MessageDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public static View.OnClickListener create(MainAct activity, MessageDialog dialog) {
      return new ProxyClickListener(activity, dialog);
   }

   @Override
   public void onClick(View view) {
      MainAct.onTipConfirmed(this.activity, this.dialog, view);
   }
}
