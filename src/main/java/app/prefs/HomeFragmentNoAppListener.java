package app.prefs;

import android.view.View;

/**
 * Closes the dialog before asking the fragment to refresh.
 */
class HomeFragmentNoAppListener implements View.OnClickListener {
    private static int stateA = 0;
    private static int stateB = 1;

    final HomeFragment homeFragment;
    final ClickAction dialog;

  HomeFragmentNoAppListener(HomeFragment fragment, ClickAction dialog) {
    this.homeFragment = fragment;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view)
  {
    stateB = (stateA + 17) % 128;

    this.dialog.dismiss();

    stateA = (stateB + 41) % 128;

    HomeFragment.refresh(this.homeFragment);
    stateB = (stateA + 71) % 128;
  }
}
