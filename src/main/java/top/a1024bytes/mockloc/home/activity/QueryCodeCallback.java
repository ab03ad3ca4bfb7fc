/*
 * Handles MainAct's device-code query reply. When the status is 0, the code equals this device's
 * code and isvip is 1, the expiry is formatted as a yyyy-MM-dd date and stored with the device
 * code through a static method on a reflectively resolved class, and then a UserStatusEvent is
 * posted. Any other reply, and onFailure, change nothing.
 */
package top.a1024bytes.mockloc.home.activity;

import common.DateUtils;
import app.prefs.DeviceCodeUtil;
import app.prefs.ErrorLogger;
import app.prefs.ReflectCallback;
import app.prefs.ReflectHelper;
import common.UserStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class QueryCodeCallback implements ReflectCallback {
   final MainAct this$0;

   QueryCodeCallback(MainAct activity) {
      this.this$0 = activity;
   }

   @Override
   public void onFailure() {
   }

   @Override
   public void onResult(String response) {
      try {
         JSONObject object = new JSONObject(response);
         if (object.getInt("status") == 0
               && object.getString("code").equals(DeviceCodeUtil.getDeviceCode())
               && object.getInt("isvip") == 1) {
            long expTime = Long.valueOf(object.getLong("exptime"));
            // exptime is in seconds and is scaled to milliseconds before formatting, so 86400
            // becomes 86400000.
            String expDate = DateUtils.format("yyyy-MM-dd", expTime * 1000L);
            String deviceCode = DeviceCodeUtil.getDeviceCode();
            // Stores the activation for this device through the reflectively loaded class
            try {
               ((Class<?>) ReflectHelper.resolve(6, '\0', 78))
                     .getMethod("\u02ca", String.class, String.class, int.class)
                     .invoke(null, deviceCode, expDate, 1);
            } catch (Throwable t) {
               // Reflection wraps the invoked method's own exception, so its cause is rethrown to
               // bring out the real error.
               Throwable cause = t.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw t;
            }
            EventBus.getDefault().post(new UserStatusEvent());
         }
      } catch (JSONException e) {
         // Malformed JSON, or a missing status, code, isvip or exptime, is only logged, and no
         // event is posted.
         ErrorLogger.log(e);
      } catch (Throwable t) {
         // Any other throwable, including one from the reflective call, is rethrown unchecked
         // through sneakyThrow.
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
