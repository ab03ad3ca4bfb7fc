package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;

/**
 * BRAct-对话框隐藏监听器
 *
 */
final class BRDismissListener implements DialogInterface.OnDismissListener {

	/*分支计数器*/
	private static int cursor = 1;

	private static int sequence = 0;

	/*========================================类成员变量========================================*/

	/*操作对象*/
	private final BRAct act;

	/*========================================类初始化========================================*/

	/**
	 * 完成初始化
	 *
	 */
	private BRDismissListener(BRAct act) {
		this.act = act;
	}

	/*========================================类相关方法========================================*/

	/**
	 * 获取实例
	 *
	 */
	public static DialogInterface.OnDismissListener create(BRAct act) {
		final BRDismissListener me = new BRDismissListener(act);
		// Adds 39 to cursor through xor plus carry. From the initial 1 this yields 40, so sequence
		// becomes 40.
		int next = (cursor ^ 39) + ((cursor & 39) << 1);
		sequence = next % 128;
		if (next % 2 == 0) return me;
		else {
			int k = 88 / 0;
			return me;
		}
	}

	/*========================================实现接口方法========================================*/

	/**
	 * 对话框隐藏回调方法
	 *
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		int next = (sequence ^ 69) + ((sequence & 69) << 1);
		cursor = next % 128;
		// The dismissal is reported to the activity with the dismissed dialog.
		BRAct.reloadBackups(this.act, dialog);
		// ((sequence | 121) << 1) - (sequence ^ 121) equals sequence + 121, reduced to 0..127.
		next = ((sequence | 121) << 1) - (sequence ^ 121);
		cursor = next % 128;
	}
}
