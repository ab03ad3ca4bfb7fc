package app.prefs;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.settings.activity.HAAct;

public class HideAppLoadTask extends AsyncTask<Object, Void, Boolean> {
   private static int runCounter = 0;
   private List appList;
   private static int stepIndex = 1;
   private List excludedPackages;
   /**
    * Held weakly so a scan still running does not keep a closed activity in memory.
    */
   private WeakReference activityRef;

   @Override
   protected Boolean doInBackground(Object... params) {
      int seed = runCounter;
      int next = (seed ^ 67) + ((seed & 67) << 1);
      stepIndex = next % 128;
      Boolean result;
      if(next % 2 == 0) {
         result = this.scanInBackground(params);
         Object[] nothing = null;
         int length = nothing.length;
      } else {
         result = this.scanInBackground(params);
      }

      seed = stepIndex;
      next = (seed ^ 5) + ((seed & 5) << 1);
      runCounter = next % 128;
      int parity = next % 2;
      if(parity != 0) {
         Object[] nothing = null;
         int length = nothing.length;
      }

      return result;
   }

   @Override
   protected void onPostExecute(Boolean result) {
      int seed = runCounter;
      int next = (seed ^ 21) + ((seed & 21) << 1);
      stepIndex = next % 128;
      int parity = next % 2;
      this.publishResults(result);
      seed = stepIndex;
      next = (seed ^ 19) + ((seed & 19) << 1);
      runCounter = next % 128;
      parity = next % 2;
      if(parity != 0) {
         Object[] nothing = null;
         int length = nothing.length;
      }
   }

   public HideAppLoadTask(HAAct activity) {
      this.appList = new ArrayList();
      this.excludedPackages = new ArrayList();
      this.activityRef = new WeakReference(activity);
   }

   /**
    * The excluded list is cleared and reloaded from settings before scanning, so entries from an
    * earlier run never carry over.
    */
   protected Boolean scanInBackground(Object... params) {
      int seed = stepIndex;
      int next = (seed & 43) + (seed | 43);
      runCounter = next % 128;
      int parity = next % 2;
      this.excludedPackages.clear();
      if(parity != 0) {
         int fault = 9 / 0;
      }

      next = stepIndex + 121;
      runCounter = next % 128;
      if(next % 2 != 0) {
         this.excludedPackages.addAll(StringHelper.readStringList());
         this.scanInstalledApps();
         int fault = 18 / 0;
      } else {
         this.excludedPackages.addAll(StringHelper.readStringList());
         this.scanInstalledApps();
      }

      seed = runCounter;
      next = seed + 8 - 1;
      stepIndex = next % 128;
      parity = next % 2;
      return Boolean.valueOf(true);
   }

   /**
    * If the activity is gone, the results are dropped.
    */
   protected void publishResults(Boolean result) {
      int seed = stepIndex;
      int next = ((seed | 57) << 1) - (seed ^ 57);
      runCounter = next % 128;

      WeakReference reference = this.activityRef;
      Object referent = reference.get();
      HAAct activity = (HAAct)referent;
      seed = stepIndex;
      next = ((seed | 39) << 1) - (seed ^ 39);
      runCounter = next % 128;
      if(null != activity) {
         next = stepIndex + 35;
         runCounter = next % 128;
         int parity = next % 2;
         List items = this.appList;
         List excluded = this.excludedPackages;
         // updateItems gets these same list objects, which are cleared just below, so anything it
         // keeps must be copied there.
         activity.updateItems(items, excluded);
         next = stepIndex + 2 - 1;
         runCounter = next % 128;
         if(next % 2 != 0) {
            Object[] nothing = null;
            int length = nothing.length;
         }
      }

      this.appList.clear();
      this.excludedPackages.clear();
   }

   @Override
   protected void onCancelled() {
      int seed = stepIndex;
      int next = (seed & 17) + (seed | 17);
      runCounter = next % 128;
      int parity = next % 2;
      super.onCancelled();
      this.appList.clear();
      seed = runCounter;
      next = (seed ^ 93) + ((seed & 93) << 1);
      stepIndex = next % 128;
      parity = next % 2;
      this.excludedPackages.clear();
      seed = runCounter;
      next = (seed & 39) + (seed | 39);
      stepIndex = next % 128;
      parity = next % 2;
   }

   /**
    * Rebuilds appList from scratch. Apps that pass the reflected check come first, and the rest
    * follow.
    */
   public void scanInstalledApps() {
      int next = stepIndex + 50 - 1;
      runCounter = next % 128;
      this.appList.clear();
      PackageManager packageManager = MyApp.instance.getPackageManager();
      if(next % 2 != 0) {
         int fault = 52 / 0;
      }

      List packages = PackageUtils.getInstalledPackages(MyApp.instance, 0);
      ArrayList otherApps = new ArrayList();
      next = stepIndex + 91;
      runCounter = next % 128;
      Iterator iterator = packages.iterator();
      if(next % 2 != 0) {
         int fault = 56 / 0;
      }

      while(iterator.hasNext()) {
         PackageInfo info = (PackageInfo)iterator.next();
         // Cancellation is checked once per package. Items gathered before the break are still
         // merged at the end.
         if(this.isCancelled()) {
            next = stepIndex + 7;
            runCounter = next % 128;
            break;
         }

         // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so updated system apps, which keep that flag, are
         // skipped too.
         ApplicationInfo applicationInfo = info.applicationInfo;
         // skip system apps
         if((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            continue;
         }

         // This app's own package is never listed.
         if(info.packageName.equals(MyApp.instance.getPackageName())) {
            next = stepIndex + 15;
            runCounter = next % 128;
            continue;
         }

         String packageName = info.packageName;
         AppInfoItem item = new AppInfoItem();
         next = runCounter + 123;
         stepIndex = next % 128;
         item.packageName = packageName;
         ApplicationInfo labelInfo = info.applicationInfo;
         next = runCounter + 65;
         stepIndex = next % 128;
         item.label = labelInfo.loadLabel(packageManager).toString();
         next = stepIndex + 11;
         runCounter = next % 128;
         item.icon = AppIconLoader.getAppIcon(info.applicationInfo, packageManager, packageName);
         next = stepIndex + 59;
         runCounter = next % 128;
         // State 1 marks a package found in the excluded list, and 0 marks one that is not.
         item.state = 0;
         if(this.excludedPackages.contains(packageName)) {
            item.state = 1;
         }

         boolean matches;
         try {
            Object[] args = new Object[]{item.packageName};
            // A static method is called with a null receiver. It takes the package name and
            // returns a Boolean.
            matches = ((Boolean)((Class)ReflectHelper.resolve(6, '\0', 96)).getMethod("\u02ce", String.class)
                  .invoke(null, args)).booleanValue();
         } catch (Throwable error) {
            // If the error wraps a cause, the cause is rethrown, so the caller sees the real error
            // rather than the reflection wrapper.
            Throwable cause = error.getCause();
            if(cause != null) {
               throw rethrow(cause);
            }
            throw rethrow(error);
         }

         // apps passing the check are listed before the others
         if(matches) {
            next = stepIndex + 73;
            runCounter = next % 128;
            this.appList.add(item);
         } else {
            otherApps.add(item);
         }
      }

      // Order within each group is kept. For example, matches A and C with others B and D give A,
      // C, B, D.
      this.appList.addAll(otherApps);
      otherApps.clear();
      next = runCounter + 101;
      stepIndex = next % 128;
      if(next % 2 == 0) {
         Object[] nothing = null;
         int length = nothing.length;
      }
   }

   /**
    * The unchecked cast lets any Throwable, checked ones included, escape undeclared. The return
    * type only lets callers write "throw".
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
