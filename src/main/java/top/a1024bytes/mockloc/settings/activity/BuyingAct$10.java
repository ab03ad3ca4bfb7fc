/*
 * Handles a click by dismissing a text dialog. It then calls BuyingAct's access$4200 with a fixed
 * package name and the app's own package name, shows a toast, and starts a HideAppTask. The task
 * gets an AppRequest built from a fixed key and the value of access$4100. The static counter and
 * offset pick between duplicate copies of these calls.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;
import app.prefs.ToastUtils;

import android.view.View;

class BuyingAct$10 implements View.OnClickListener {
    // Counters that pick between the branches below; some of those branches throw.
    private static int counter = 0;
    private static int offset = 1;
    final BuyingAct activity;
    final ClickAction val$textDialog;

    BuyingAct$10(BuyingAct act, ClickAction dialog) {
        try {
            activity = act;
        } catch (RuntimeException e) {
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
        int value = offset;
        // This equals offset + 0x7d. From offset 1 it gives 126, which is even, so case 77 runs.
        // offset is always left odd after a click, so this sum stays even.
        int next = ((value | 0x7d) << 1) - (value ^ 0x7d);
        counter = next % 128;
        BuyingAct act;
        switch (next % 2 != 0 ? 31 : 77) {
            case 77:
                val$textDialog.dismiss();
                act = activity;
                break;
            default:
                val$textDialog.dismiss();
                act = activity;
                int length = ((Object[]) null).length;
                break;
        }

        value = counter;
        // This equals counter + 0x2f: 126 + 47 = 173, which is odd, so case 0 calls access$4200.
        next = (value & 0x2f) + (value | 0x2f);
        offset = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                BuyingAct.access$4200(act, "com.eg.android.AlipayGphone", activity.getPackageName());
                break;
            default:
                BuyingAct.access$4200(act, "com.eg.android.AlipayGphone", activity.getPackageName());
                ((BuyingAct$10) null).superHashCode();
                break;
        }

        ToastUtils.show("已为你取消对支付宝的隐藏.");
        // access$4100 is read at click time, after access$4200 has run and the toast has been
        // queued.
        BuyingAct.HideAppTask task = activity.new HideAppTask(activity.new AppRequest("alipay", BuyingAct.access$4100(activity)));
        value = counter;
        next = (value ^ 0x2f) + ((value & 0x2f) << 1);
        offset = next % 128;
        task.execute(new Void[0]);
        // counter + 93 leaves offset odd for the next click (219 % 128 = 91), which keeps the
        // first check even.
        next = counter + 94 - 1;
        offset = next % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
