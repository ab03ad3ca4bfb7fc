/*
 * Per-position click listener: each click passes the stored AppSettings owner, the position and
 * the clicked view to AppSettings.handleClick.
 */
package app.prefs;

import android.view.View;

final class ClickListener implements android.view.View.OnClickListener
{
	private final int position;
	private final AppSettings owner;

	private ClickListener(AppSettings owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	/**
	 * Returns a new instance per call, since owner and position are fixed per listener.
	 */
	public static android.view.View.OnClickListener create(AppSettings owner, int index) {
		return new ClickListener(owner, index);
	}

	@Override
	public void onClick(View v) {
		AppSettings.handleClick(this.owner, this.position, v);
	}
}
