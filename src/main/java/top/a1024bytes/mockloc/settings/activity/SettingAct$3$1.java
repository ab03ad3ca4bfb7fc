package top.a1024bytes.mockloc.settings.activity;

/**
 * Failure path: reports no reply, which closes the loading dialog and shows the network toast.
 */
class SettingAct$3$1 implements Runnable {
   final SettingActTransferCallback outer;

   SettingAct$3$1(SettingActTransferCallback callback) {
      this.outer = callback;
   }

   @Override
   public void run() {
      this.outer.settingAct.handleTransferResult(null, false);
   }
}
