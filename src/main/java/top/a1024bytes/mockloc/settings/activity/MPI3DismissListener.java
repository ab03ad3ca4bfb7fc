package top.a1024bytes.mockloc.settings.activity;

import android.content.DialogInterface;

/**
 * MPI3Act-对话框隐藏监听器
 *
 */
final class MPI3DismissListener implements DialogInterface.OnDismissListener {

	/*分支计数器*/
	private static int cursor = 1;

	/*========================================类成员变量========================================*/

	private static int sequence = 0;

	/*操作对象*/
	private final MPI3Act act;

	/*========================================类初始化========================================*/

	/**
	 * 完成初始化
	 *
	 */
	private MPI3DismissListener(MPI3Act act) {
		this.act = act;
	}

	/*========================================类相关方法========================================*/

	/**
	 * 获取实例
	 *
	 */
	public static DialogInterface.OnDismissListener create(MPI3Act act) {
		final MPI3DismissListener me = new MPI3DismissListener(act);
		// Adds 41 to sequence by xor plus carry. From the initial 0, cursor becomes 41.
		cursor = ((sequence ^ 41) + ((sequence & 41) << 1)) % 128;
		return me;
	}

	/*========================================实现接口方法========================================*/

	/**
	 * 对话框隐藏回调方法
	 *
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// sequence is set from cursor both before and after the activity call. The value that
		// remains is cursor + 59 modulo 128.
		sequence = (cursor + 10 - 1) % 128;
		MPI3Act.onProgressDismissed(this.act, dialog);
		sequence = (cursor + 59) % 128;
	}
}
