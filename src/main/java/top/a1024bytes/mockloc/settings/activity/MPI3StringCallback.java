/*
 * Receives a result through the ResultCallback interface and passes it to MPI3Act.writeExport for
 * the activity it was created with. create builds a new callback per activity and sets cursor.
 * onResult reads cursor to set sequence and choose a branch. In both branches the result is cast
 * to String, so a non-null result of another type fails with ClassCastException.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ResultCallback;

/**
 * MPI3Act-字符串回调器
 *
 */
final class MPI3StringCallback implements ResultCallback {

	/*分支计数器*/
	private static int cursor = 1;
	private static int sequence = 0;

	/*========================================类成员变量========================================*/

	/*操作对象*/
	private final MPI3Act act;

	/*========================================类初始化========================================*/

	/**
	 * 完成初始化
	 *
	 */
	private MPI3StringCallback(MPI3Act act) {
		this.act = act;
	}

	/*========================================类相关方法========================================*/

	/**
	 * 获取实例
	 *
	 */
	public static ResultCallback create(MPI3Act act) {
		final MPI3StringCallback me = new MPI3StringCallback(act);
		// (sequence & 39) + (sequence | 39) equals sequence + 39. From the initial 0, cursor
		// becomes 39.
		int next = (sequence & 39) + (sequence | 39);
		cursor = next % 128;
		return me;
	}

	/*========================================实现接口方法========================================*/

	/**
	 * 回调方法
	 *
	 */
	@Override
	public void onResult(Object result) {
		// (cursor ^ 87) + ((cursor & 87) << 1) equals cursor + 87; with cursor at 39 from create
		// this is 126, which is even, so sequence becomes 126 and the else branch runs.
		int next = (cursor ^ 87) + ((cursor & 87) << 1);
		sequence = next % 128;
		if (next % 2 != 0) {
			MPI3Act.writeExport(this.act, (String) result);
			int k = 4 / 0;
		} else {
			MPI3Act.writeExport(this.act, (String) result);
		}
	}
}
