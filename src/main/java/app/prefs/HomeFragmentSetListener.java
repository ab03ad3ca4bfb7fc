package app.prefs;

import android.view.View;

/**
 * Stores the fragment's current target in the shared TargetHolder instance, then closes the
 * dialog.
 */
class HomeFragmentSetListener implements View.OnClickListener {
    private static int stateA = 0;
    private static int stateB = 1;

    final HomeFragment homeFragment;
    final ClickAction dialog;

  HomeFragmentSetListener(HomeFragment fragment, ClickAction dialog) {
      this.homeFragment = fragment;
      this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view)
  {
      int b = stateA + 17;
      stateB = b % 128;

      TargetHolder.getInstance().setTarget(HomeFragment.getTarget(this.homeFragment));
      HomeFragment.targetSet(this.homeFragment);
      if (b % 2 == 0) {
          ((HomeFragmentSetListener) null).superHashCode();
      }

      this.dialog.dismiss();

      stateA = (stateB + 87) % 128;
  }

  private int superHashCode() {
      return super.hashCode();
  }
}
