package top.a1024bytes.mockloc.settings.activity;

import android.view.View;

/**
 * 裁剪界面-按键监听器
 *
 */
final class CropRotateListener implements View.OnClickListener {
	
	/*========================================类成员变量========================================*/
	
	/*操作对象*/
	private final CropAct act;
	
	/*========================================类初始化========================================*/
	
	/**
	 * 完成初始化
	 *
	 */
	private CropRotateListener(CropAct act) {
		this.act = act;
	}
	
	/*========================================类相关方法========================================*/
	
	/**
	 * 获取实例
	 *
	 */
	public static View.OnClickListener create(CropAct act) {
		final CropRotateListener me = new CropRotateListener(act);
		try {
			// (sequence ^ 51) + ((sequence & 51) << 1) equals sequence + 51. From the initial 0
			// this gives 51, so cursor becomes 51.
			int next = (sequence ^ 51) + ((sequence & 51) << 1);
			cursor = next % 128;
			int x;
			if (next % 2 == 0)
				x = 87;
			else
				x = 77;
			switch (x) {
				case 77:
					break;
				default:
					((CropRotateListener) null).hashCode();
					break;
			}
		} catch (ArrayStoreException ave) {
			throw ave;
		}
		return me;
	}
	
	/*========================================匿名类方法========================================*/
	
	/**
	 * 点击回调方法
	 *
	 */
	@Override
	public void onClick(View v) {
		// (cursor & 31) + (cursor | 31) equals cursor + 31. For cursor 51 this is 82, so sequence
		// becomes 82.
		int next = (cursor & 31) + (cursor | 31);
		sequence = next % 128;
		int x;
		if (next % 2 != 0)
			x = 39;
		else
			x = 52;
		switch (x) {
			case 39:
				// The click is handed on to the activity together with the clicked view.
				CropAct.onRotateClick(this.act, v);
				((CropRotateListener) null).hashCode();
				break;
			default:
				CropAct.onRotateClick(this.act, v);
				break;
		}
	}
	
	/*分支计数器*/
	private static int cursor = 1;
	private static int sequence = 0;
}
