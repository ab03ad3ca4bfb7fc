/*
 * Carries one message that is handed to an MHActDownloadCallback through
 * MHActDownloadCallback.deliverResult when the runnable runs. create pairs the owner with the
 * message and advances cursor. run derives sequence from cursor, picks a branch code of 22 or 13
 * from its parity and delivers the message in either branch, then advances cursor again from
 * sequence. The static counters are declared at the end and shared by every instance.
 */
package top.a1024bytes.mockloc.settings.activity;

/**
 * MHAct任务-字符串Runnable
 *
 */
final class StringRunnable implements Runnable {
	
	/*========================================类成员变量========================================*/
	
	/*所属Task*/
	private final MHActDownloadCallback owner;
	
	/*消息*/
	private final String message;
	
	/*========================================类初始化========================================*/
	
	/**
	 * 完成初始化
	 *
	 */
	private StringRunnable(MHActDownloadCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	/*========================================类相关方法========================================*/
	
	/**
	 * 获取实例
	 *
	 */
	public static Runnable create(MHActDownloadCallback owner, String message) {
		final StringRunnable me = new StringRunnable(owner, message);
		// With sequence still 0 this makes cursor 13.
		int next = sequence + 13;
		cursor = next % 128;
		return me;
	}
	
	/*========================================实现接口方法========================================*/
	
	/**
	 * 执行任务
	 *
	 */
	@Override
	public void run() {
		// ((cursor | 7) << 1) - (cursor ^ 7) equals cursor + 7; with cursor at 13 this is 20,
		// which is even, so x becomes 13 and the case 13 branch runs.
		int next = ((cursor | 7) << 1) - (cursor ^ 7);
		sequence = next % 128;
		int x;
		if (next % 2 != 0) {
			x = 22;
		} else {
			x = 13;
		}
		switch (x) {
			default:
				MHActDownloadCallback.deliverResult(this.owner, this.message);
				int y = 6 / 0;
				break;
			case 13:
				MHActDownloadCallback.deliverResult(this.owner, this.message);
				break;
		}
		// With sequence at 20 this sets cursor to 5, since 133 modulo 128 is 5; a later run then
		// gets 12, which is even again.
		next = sequence + 113;
		cursor = next % 128;
	}

	/*分支计数器*/
	private static int sequence = 0;
	private static int cursor = 1;
}
