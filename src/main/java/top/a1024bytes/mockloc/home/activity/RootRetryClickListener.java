/*
 * Retry button of the root failure dialog: it closes the dialog, shows MainAct's loading dialog
 * with a fixed message and starts the load task again.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.ClickAction;

import android.view.View;

class RootRetryClickListener implements View.OnClickListener {
   final MainAct this$0;
   final ClickAction val$dialog;

   RootRetryClickListener(MainAct activity, ClickAction dialog) {
      this.this$0 = activity;
      this.val$dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.val$dialog.dismiss();
      MainAct.getLoadingDialog(this.this$0).setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
      MainAct.getLoadingDialog(this.this$0).show();
      MainAct.startLoadTask(this.this$0);
   }
}
