package top.a1024bytes.mockloc.settings.activity;

/**
 * Delivers the raw reply to handleTransferResult as a successful call.
 */
class SettingActTransferReplyTask implements Runnable {
   final SettingActTransferCallback outer;
   final String msg;

   SettingActTransferReplyTask(SettingActTransferCallback callback, String msg) {
      this.outer = callback;
      this.msg = msg;
   }

   @Override
   public void run() {
      this.outer.settingAct.handleTransferResult(this.msg, true);
   }
}
