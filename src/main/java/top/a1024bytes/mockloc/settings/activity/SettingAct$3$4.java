package top.a1024bytes.mockloc.settings.activity;

/**
 * Delivers the raw reply to handleTransferResult as a successful call.
 */
class SettingAct$3$4 implements Runnable {
   final SettingActTransferCallback outer;
   final String msg;

   SettingAct$3$4(SettingActTransferCallback callback, String msg) {
      this.outer = callback;
      this.msg = msg;
   }

   @Override
   public void run() {
      this.outer.settingAct.handleTransferResult(this.msg, true);
   }
}
