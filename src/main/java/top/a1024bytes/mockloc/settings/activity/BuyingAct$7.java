/*
 * Handles a click by dismissing a text dialog. It then calls BuyingAct's access$4200 with a fixed
 * package name and the app's own package name, shows a toast, and starts a HideAppTask. The task
 * gets an AppRequest built from a fixed key and the value of access$4100.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;
import app.prefs.ToastUtils;

import android.view.View;

class BuyingAct$7 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct activity;
    final ClickAction val$textDialog;

    BuyingAct$7(BuyingAct act, ClickAction dialog) {
        try {
            activity = act;
        } catch (IllegalStateException e) {
            throw e;
        }

        try {
            val$textDialog = dialog;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        int value = offset;
        // This equals offset + 0xd. From 1, counter becomes 14. offset is left odd after each
        // click, so counter is even here.
        int next = (value ^ 0xd) + ((value & 0xd) << 1);
        counter = next % 128;
        val$textDialog.dismiss();
        BuyingAct act = activity;
        String packageName = activity.getPackageName();
        BuyingAct.access$4200(act, "com.tencent.mobileqq", packageName);

        ToastUtils.show("已为你取消对QQ的隐藏.");
        // access$4100 is read at click time, after the toast has been queued.
        BuyingAct.HideAppTask task = activity.new HideAppTask(activity.new AppRequest("wx", BuyingAct.access$4100(activity)));
        value = counter;
        next = (value ^ 0x2f) + ((value & 0x2f) << 1);
        offset = next % 128;
        task.execute(new Void[0]);

        value = counter;
        // This equals counter + 0x63: 14 + 99 = 113, which is odd, so case 0 returns.
        next = (value ^ 0x63) + ((value & 0x63) << 1);
        offset = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                ((BuyingAct$7) null).superHashCode();
                return;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
