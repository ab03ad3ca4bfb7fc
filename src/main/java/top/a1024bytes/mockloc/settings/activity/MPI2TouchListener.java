/*
 * Wraps an MPI2Act so that touch events on a view are handled by MPI2Act.onFormTouch. Its boolean
 * result goes back to Android as the consumed flag. create builds one listener per activity, and
 * onTouch forwards each event together with its view. Both steps also update the static counters
 * cursor and sequence, which stay in 0..127 and pick the branch taken.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * MPI2Act-触摸监听器
 *
 */
final class MPI2TouchListener implements View.OnTouchListener {

	/*分支计数器*/
	private static int cursor = 1;
	
	/*========================================类成员变量========================================*/

	private static int sequence = 0;

	/*操作对象*/
	private final MPI2Act act;

	/*========================================类初始化========================================*/

	/**
	 * 完成初始化
	 *
	 */
	private MPI2TouchListener(MPI2Act act) {
		// The activity is kept for the listener's lifetime so that each touch can be passed on to
		// it.
		this.act = act;
	}

	/*========================================类相关方法========================================*/

	/**
	 * 获取实例
	 *
	 */
	public static View.OnTouchListener create(MPI2Act act) {
		final MPI2TouchListener me = new MPI2TouchListener(act);
		// From the initial sequence of 0, next is 109, so cursor becomes 109 and the odd value
		// returns the listener directly.
		int next = sequence + 109;
		cursor = next % 128;
		if (next % 2 != 0) return me;
		else {
			Object[] tmp = null;
			int length = tmp.length;
			return me;
		}
	}

	/*========================================实现接口方法========================================*/

	/**
	 * 触摸事件回调方法
	 *
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// This class never assigns sequence, so it stays 0; next is therefore always 5, odd, and
		// onTouch returns from the first branch.
		int next = sequence + 5;
		cursor = next % 128;
		if (next % 2 != 0) return MPI2Act.onFormTouch(this.act, v, event);

		boolean handled = MPI2Act.onFormTouch(this.act, v, event);
		Object[] tmp = null;
		int length = tmp.length;
		return handled;
	}
}
