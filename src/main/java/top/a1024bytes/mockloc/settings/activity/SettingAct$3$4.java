package top.a1024bytes.mockloc.settings.activity;

/**
 * Delivers the raw reply to handleTransferResult as a successful call.
 */
class SettingAct$3$4 implements Runnable {
   final SettingAct$3 outer;
   final String msg;

   SettingAct$3$4(SettingAct$3 callback, String msg) {
      this.outer = callback;
      this.msg = msg;
   }

   @Override
   public void run() {
      this.outer.settingAct.handleTransferResult(this.msg, true);
   }
}
