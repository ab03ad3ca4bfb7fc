package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ReflectHelper;
import app.prefs.SpecAppLoader;

import android.view.View;

class SettingActExitListener implements View.OnClickListener {
   final SettingAct settingAct;

   SettingActExitListener(SettingAct act) {
      this.settingAct = act;
   }

   @Override
   public void onClick(View view) {
      // Exit confirmed: the dialog is closed first.
      this.settingAct.exitDialog.dismiss();
      Object instance;
      try {
         // A reflected static call returns an instance. A second call on that instance gives the
         // Boolean that decides whether SpecAppLoader is initialized before exiting.
         instance = ((Class<?>) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf").invoke(null);
      } catch (Throwable t) {
         Throwable cause = t.getCause();
         throw sneakyThrow(cause != null ? cause : t);
      }
      boolean enabled;
      try {
         enabled = (Boolean) ((Class<?>) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cb").invoke(instance);
      } catch (Throwable t) {
         Throwable cause = t.getCause();
         throw sneakyThrow(cause != null ? cause : t);
      }
      if (enabled) {
         (new SpecAppLoader()).initialize();
      }

      // MyApp.onTerminate finishes the open screens and ends the process.
      this.settingAct.finish();
      this.settingAct.getApplication().onTerminate();
   }

   /** Rethrows any throwable without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
