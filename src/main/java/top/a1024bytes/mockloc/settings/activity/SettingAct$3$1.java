package top.a1024bytes.mockloc.settings.activity;

/**
 * Failure path: reports no reply, which closes the loading dialog and shows the network toast.
 */
class SettingAct$3$1 implements Runnable {
   final SettingAct$3 outer;

   SettingAct$3$1(SettingAct$3 callback) {
      this.outer = callback;
   }

   @Override
   public void run() {
      this.outer.settingAct.handleTransferResult(null, false);
   }
}
