/*
 * Carries an item's position and id as context-menu info; both are set once, at construction.
 */
package top.a1024bytes.mockloc.base;

import android.view.ContextMenu;

public class MenuItemInfo implements ContextMenu.ContextMenuInfo {
	public final int position;

	public final long id;

	public MenuItemInfo(int position, long id) {
		try {
			this.position = position;
			this.id = id;
		} catch (RuntimeException e) {
			throw e;
		}
	}
}
