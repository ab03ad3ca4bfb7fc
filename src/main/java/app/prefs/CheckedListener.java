/*
 * Forwards checked-state changes from any compound button to AppSettings.handleCheckedChange
 * through one shared, stateless listener.
 */
package app.prefs;

import android.widget.CompoundButton;

final class CheckedListener implements CompoundButton.OnCheckedChangeListener
{
	/**
	 * Sharing one instance works because each callback receives the button itself.
	 */
	private static CheckedListener INSTANCE = new CheckedListener();

	private CheckedListener() {
	}

	public static CompoundButton.OnCheckedChangeListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		AppSettings.handleCheckedChange(button, isChecked);
	}
}
