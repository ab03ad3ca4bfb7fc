package app.prefs;

import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

/**
 * Hides the panel while the map moves and shows it again with the new center once
 * movement stops.
 */
class HomeFragmentMapStatusListener
  implements BaiduMap.OnMapStatusChangeListener
{
  
  private static int stateA = 0;
  private static int stateB = 1;

  final HomeFragment homeFragment;
  
    HomeFragmentMapStatusListener(HomeFragment fragment)
  {
      this.homeFragment = fragment;
  }

  @Override
  public void onMapStatusChangeStart(MapStatus status)
  {
      int a = stateA + 123;
      stateB = a % 128;

      LinearLayout layout = HomeFragment.getPanel(homeFragment).layout;
      if (a % 2 == 0) {
          layout.setVisibility(5);
      } else {
          layout.setVisibility(LinearLayout.GONE);
      }

      stateA = (stateB + 77) % 128;
  }

  @Override
  public void onMapStatusChange(MapStatus status)
  {
      stateB = (stateA + 105) % 128;
  }
  
  @Override
  public void onMapStatusChangeFinish(MapStatus status)
  {
    try {
      // The point is built from the final camera target, not from intermediate changes.
      LatLng target = status.target;
      GeoPoint point = new GeoPoint(target.latitude, status.target.longitude);

      int a = stateA + 79;
      stateB = a % 128;

      boolean hasTarget;
      if (a % 2 != 0) {
        hasTarget = HomeFragment.getPanel(homeFragment).getChosenAppTarget() != null;
      } else {
        hasTarget = HomeFragment.getPanel(homeFragment).getChosenAppTarget() != null;
        ((HomeFragmentMapStatusListener) null).superHashCode();
      }

      // Stays true unless the chosen app has a target whose stored center matches the new point.
      boolean moved = true;

      if (hasTarget) {
        GeoPoint center = HomeFragment.getPanel(homeFragment).getChosenAppTarget().center;

        // compares the new point with the stored center through a method looked up at runtime
        boolean same;
        // Method.invoke wraps whatever the called method throws, so the cause is rethrown to keep
        // the original error.
        try {
          same = ((Boolean) ((Class<?>) ReflectHelper.resolve(6, '\0', 102))
                  .getMethod("\u02cb", GeoPoint.class, GeoPoint.class)
                  .invoke(null, new Object[] { point, center })).booleanValue();
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        if (same) {
          moved = false;

          int b = stateA + 89;
          stateB = b % 128;

          // Reached only on a match, so the stored center takes the new point.
          HomeFragment.getPanel(homeFragment).getChosenAppTarget().center = point;
          if (b % 2 == 0) {
            int length = ((Object[]) null).length;
          }

          int c = stateA + 97;
          stateB = c % 128;

          // A match clears the location-changed flag.
          HomeFragment.setLocationChanged(homeFragment, false);
          HomeFragment.setAddressOutdated(homeFragment, c % 2 == 0);

          stateA = (stateB + 123) % 128;
        }
      }

      // A real move, or no target of the chosen app, marks both location and address as changed.
      if (moved) {
        HomeFragment.setLocationChanged(homeFragment, true);
        HomeFragment.setAddressOutdated(homeFragment, true);

        stateA = (stateB + 97) % 128;
      }

      // Runs on every outcome.
      HomeFragment.getPanel(homeFragment).layout.setVisibility(LinearLayout.VISIBLE);
      HomeFragment.getPanel(homeFragment).setCenter(point);

      int d = stateB + 45;
      stateA = d % 128;
      if (d % 2 != 0) {
        int e = 26 / 0;
      }
    } catch (Throwable t) {
      // Checked throwables leave unwrapped.
      throw rethrow(t);
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
  throws T
  {
    // The cast is erased at runtime, so the same throwable object is thrown.
    throw (T) thrown;
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
