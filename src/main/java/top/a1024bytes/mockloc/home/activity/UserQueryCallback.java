/*
 * Refreshes the stored account from a user query reply. The current UserInfo is read through a
 * static method on a reflectively resolved class. A nonzero status calls another static method of
 * that class and shows a fixed toast. Otherwise the VIP state, expiry and optional flag are copied
 * into the UserInfo, written back through the same class and announced with a UserStatusEvent.
 * onFailure calls a further static method of that class.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.ErrorLogger;
import app.prefs.ReflectCallback;
import app.prefs.ReflectHelper;
import app.prefs.ToastUtils;
import app.prefs.UserAccount;
import common.UserStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class UserQueryCallback implements ReflectCallback {
   final MainAct this$0;

   UserQueryCallback(MainAct activity) {
      this.this$0 = activity;
   }

   @Override
   public void onFailure() {
      try {
         ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u02cf").invoke(null);
      } catch (Throwable t) {
         Throwable cause = t.getCause();
         // Unwraps the reflection wrapper so the method's own exception propagates, unchecked.
         throw sneakyThrow(cause != null ? cause : t);
      }
   }

   @Override
   public void onResult(String response) {
      try {
         // Reads the stored user info through the reflectively loaded class
         UserAccount.UserInfo userInfo;
         try {
            // The stored info is read before the response is parsed, so a failure here ends the
            // call before the JSON is looked at.
            userInfo = (UserAccount.UserInfo) ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u02cb").invoke(null);
         } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
               throw cause;
            }
            throw t;
         }

         JSONObject object = new JSONObject(response);
         if (object.getInt("status") != 0) {
            try {
               ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u02ce").invoke(null);
            } catch (Throwable t) {
               Throwable cause = t.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw t;
            }
            ToastUtils.show("\u767b\u5f55\u72b6\u6001\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u3002");
            // Returning here skips the write-back and the event.
            return;
         }

         int isVip = object.getInt("isvip");
         // Only isvip 1 counts as VIP; any other value, such as 2, sets false.
         userInfo.setVip(isVip == 1);
         userInfo.expireTime = object.getLong("exptime");
         // flag is optional: without it the stored flag keeps its old value.
         if (object.has("flag")) {
            userInfo.flag = object.getInt("flag");
         }

         // Writes the updated user info back
         try {
            ((Class<?>) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u02cb", UserAccount.UserInfo.class).invoke(null, userInfo);
         } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
               throw cause;
            }
            throw t;
         }
         // Posted only after the write-back has returned without throwing.
         EventBus.getDefault().post(new UserStatusEvent());
      } catch (JSONException e) {
         // Malformed JSON, or a missing status, isvip or exptime, is only logged; nothing is
         // written or posted.
         ErrorLogger.log(e);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
