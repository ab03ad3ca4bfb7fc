package top.a1024bytes.mockloc.settings.activity;

/**
 * Failure path: reports no reply, which closes the loading dialog and shows the network toast.
 */
class SettingActTransferFailureTask implements Runnable {
   final SettingActTransferCallback outer;

   SettingActTransferFailureTask(SettingActTransferCallback callback) {
      this.outer = callback;
   }

   @Override
   public void run() {
      this.outer.settingAct.handleTransferResult(null, false);
   }
}
