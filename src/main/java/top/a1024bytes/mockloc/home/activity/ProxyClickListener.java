package top.a1024bytes.mockloc.home.activity;

import app.prefs.MessageDialog;

import android.view.View;

final class ProxyClickListener implements View.OnClickListener {
   private final MainAct activity;
   private final MessageDialog callback;

   private ProxyClickListener(MainAct activity, MessageDialog callback) {
      this.activity = activity;
      this.callback = callback;
   }

   public static View.OnClickListener create(MainAct activity, MessageDialog callback) {
      ProxyClickListener listener = new ProxyClickListener(activity, callback);
      return listener;
   }

   @Override
   public void onClick(View view) {
      MainAct.access$3800(this.activity, this.callback, view);
   }
}
