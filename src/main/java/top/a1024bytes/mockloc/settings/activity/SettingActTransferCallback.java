package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectCallback;

/**
 * Both outcomes are posted to the UI thread because handleTransferResult touches dialogs and
 * views.
 */
class SettingActTransferCallback implements ReflectCallback {
   final SettingAct settingAct;

   SettingActTransferCallback(SettingAct act) {
      this.settingAct = act;
   }

   @Override
   public void onResult(final String msg) {
      try {
         // Blocks the calling thread for two seconds before a reply is posted.
         Thread.sleep(2000L);
      } catch (InterruptedException e) {
         // An interrupted delay just delivers the result sooner.
      }

      this.settingAct.runOnUiThread(new SettingActTransferReplyTask(this, msg));
   }

   @Override
   public void onFailure() {
      this.settingAct.runOnUiThread(new SettingActTransferFailureTask(this));
   }
}
