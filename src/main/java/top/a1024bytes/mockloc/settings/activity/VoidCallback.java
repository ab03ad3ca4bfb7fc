/*
 * Provides one shared ResultCallback that passes a Void result on to the static
 * MAIAct.onRowsLoaded, so it needs no activity reference. The static block creates the single
 * instance and sets the counters counter and cursor. getInstance returns that instance, and
 * onResult forwards each result. Every step updates the counters within 0..127 and uses their
 * parity to pick a branch.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ResultCallback;

/**
 * 无返回回调器
 *
 */
final class VoidCallback implements ResultCallback {
	
	/*========================================类成员变量========================================*/
	
	/*分支计数器*/
	private static int counter;
	private static int cursor;
	
	private static VoidCallback instance;
	
	static {
		counter = 0;
		cursor = 1;
		final VoidCallback me = new VoidCallback();
		// From the initial cursor of 1 this is 24, which is even, so counter becomes 24 and the
		// branch below is skipped.
		int next = cursor + 23;
		counter = next % 128;
		instance = me;
		if (next % 2 != 0) {
			int k = 84 / 0;
		}
		// counter + 89 is 113, so cursor is 113 before any method runs.
		next = counter + 90 - 1;
		cursor = next % 128;
	}
	
	/*========================================类初始化========================================*/
	
	/**
	 * 完成初始化
	 *
	 */
	private VoidCallback() {
	}
	
	/*========================================类相关方法========================================*/
	
	/**
	 * 获取实例
	 *
	 */
	public static ResultCallback getInstance() {
		// With cursor at 113 this sets counter to 104, since 232 modulo 128 is 104.
		int next = cursor + 120 - 1;
		counter = next % 128;
		final VoidCallback me = instance;
		// cursor + 109 is 222, which is even, so counter becomes 94 and case 0 returns the shared
		// instance.
		next = cursor + 109;
		counter = next % 128;
		switch ((next % 2 != 0) ? 1 : 0) {
			case 0:
				return me;
			default:
				((VoidCallback) null).hashCode();
				return me;
		}
	}
	
	/*========================================实现接口方法========================================*/
	
	/**
	 * 回调方法
	 *
	 */
	@Override
	public void onResult(Object result) {
		// After getInstance leaves counter at 94 this is 197, which is odd, so cursor becomes 69
		// and the first branch runs.
		int next = counter + 103;
		cursor = next % 128;
		if (next % 2 != 0) {
			// The cast accepts only null or a Void, so a result of any other type fails with
			// ClassCastException.
			MAIAct.onRowsLoaded((Void) result);
		} else {
			MAIAct.onRowsLoaded((Void) result);
			int k = 14 / 0;
		}
		// ((cursor | 43) << 1) - (cursor ^ 43) equals cursor + 43, kept within 0..127 by the modulo.
		next = ((cursor | 43) << 1) - (cursor ^ 43);
		// With cursor at 69 this gives 112, which is even, so counter becomes 112 and the check
		// below is skipped.
		counter = next % 128;
		if (next % 2 != 0) {
			((VoidCallback) null).hashCode();
		}
	}
}
