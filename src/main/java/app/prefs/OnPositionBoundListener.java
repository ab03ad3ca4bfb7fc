/*
 * Callback contract that takes a View and an int.
 */
package app.prefs;

import android.view.View;

public abstract interface OnPositionBoundListener
{
  public abstract void onPositionBound(View paramView, int paramInt);
}
