/*
 * Callback interface whose one method receives a view, an integer and a boolean flag.
 */
package app.prefs;

import android.view.View;

public abstract interface MapVisibilityListener
{
  public abstract void onVisibilityChanged(View paramView, int paramInt, boolean paramBoolean);
}
