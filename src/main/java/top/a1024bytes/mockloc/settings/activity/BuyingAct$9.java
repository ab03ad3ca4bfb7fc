/*
 * Handles a click by dismissing a text dialog. It then calls BuyingAct's access$4200 with a fixed
 * package name and the app's own package name, shows a toast, and starts a HideAppTask. The task
 * gets an AppRequest built from a fixed key and the value of access$4100.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;
import app.prefs.ToastUtils;

import android.view.View;

class BuyingAct$9 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct activity;
    final ClickAction val$textDialog;

    BuyingAct$9(BuyingAct act, ClickAction dialog) {
        try {
            activity = act;
        } catch (IllegalStateException e) {
            throw e;
        }

        try {
            val$textDialog = dialog;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        // This equals counter + 109. From 0 it is 109, which is odd, so case 14 runs. counter is
        // left even after each click, so this sum stays odd.
        int next = counter + 110 - 1;
        offset = next % 128;
        BuyingAct act;
        switch (next % 2 == 0 ? 2 : 14) {
            case 14:
                val$textDialog.dismiss();
                act = activity;
                break;
            default:
                val$textDialog.dismiss();
                act = activity;
                int length = ((Object[]) null).length;
                break;
        }

        int value = counter;
        // This equals counter + 0xb. The result is stored in offset but no branch reads it.
        next = (value ^ 0xb) + ((value & 0xb) << 1);
        offset = next % 128;
        String packageName = activity.getPackageName();
        BuyingAct.access$4200(act, "com.tencent.mm", packageName);
        ToastUtils.show("已为你取消对微信的隐藏.");

        BuyingAct.HideAppTask task = activity.new HideAppTask(activity.new AppRequest("wx", BuyingAct.access$4100(activity)));
        // counter + 111 gives 111 from a fresh start, and offset takes that value.
        next = counter + 111;
        offset = next % 128;
        task.execute(new Void[0]);

        value = offset;
        // This equals offset + 0x79: 111 + 121 = 232, so counter becomes 104. 104 is even, which
        // keeps the first check odd on the next click.
        next = ((value | 0x79) << 1) - (value ^ 0x79);
        counter = next % 128;
    }
}
