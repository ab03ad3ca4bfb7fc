/*
 * Provides one shared context-menu listener that passes every menu creation to
 * BRAct.createBackupMenu with the menu, view and menu info unchanged. The static block builds the
 * single instance, and getInstance hands it out. Both methods also update the static counters
 * sequence and cursor, which modulo 128 keeps in 0..127 and whose parity picks the branch taken.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.view.ContextMenu;
import android.view.View;

/**
 * BRAct-上下文菜单监听器
 *
 */
final class BRContextMenuListener implements View.OnCreateContextMenuListener {
	/*分支计数器*/
	private static int sequence = 0;
	/**
	 * The initial 1 is replaced by 73 when the static block runs, because field initializers run
	 * first in textual order.
	 */
	private static int cursor = 1;

	/*========================================类成员变量========================================*/

	private static final BRContextMenuListener instance;

	static {
		// The instance is created once when the class loads, so each call to getInstance returns
		// this same object.
		instance = new BRContextMenuListener();
		// (sequence & 73) + (sequence | 73) equals sequence + 73. From the initial 0, cursor
		// becomes 73.
		cursor = ((sequence & 73) + (sequence | 73)) % 128;
	}

	/*========================================类初始化========================================*/

	/**
	 * 完成初始化
	 *
	 */
	private BRContextMenuListener() {
	}

	/*========================================类相关方法========================================*/

	/**
	 * 获取实例
	 *
	 */
	public static View.OnCreateContextMenuListener getInstance() {
		// With cursor at 73 this sets sequence to 18, since 146 modulo 128 is 18.
		sequence = (cursor + 73) % 128;
		final BRContextMenuListener me = instance;
		// With cursor at 73, next is 96, which is even, so sequence becomes 96.
		int next = (cursor & 23) + (cursor | 23);
		sequence = next % 128;
		if (next % 2 != 0) {
			int k = 63 / 0;
		}
		return me;
	}

	/*========================================实现接口方法========================================*/

	/**
	 * 创建上下文菜单回调方法
	 *
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// (cursor ^ 87) + ((cursor & 87) << 1) equals cursor + 87; with cursor at 73 this is 160,
		// so sequence becomes 32.
		sequence = ((cursor ^ 87) + ((cursor & 87) << 1)) % 128;
		// Menu building lives in BRAct; this listener only forwards the three arguments.
		BRAct.createBackupMenu(menu, v, menuInfo);
		// With cursor still 73 this is 190, which is even, so sequence becomes 62 and the branch
		// below is skipped.
		int next = cursor + 118 - 1;
		sequence = next % 128;
		if (next % 2 != 0) {
			((BRContextMenuListener) null).hashCode();
		}
	}
}
