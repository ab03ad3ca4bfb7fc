/*
 * Shows a title-less dialog holding a message TextView, with setters that return the dialog for
 * chaining. Two static counters, shared by every instance, are rewritten on each call with sums
 * that keep their parity: ceil stays odd and age stays even, so no parity check below is ever met.
 */
package app.prefs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class LoadingDialog extends Dialog implements DialogInterface.OnKeyListener {
   // Counters whose parity keeps the trap branches below unreachable.
   private static int age = 0;
   private static int ceil = 1;
   private TextView messageView;

   public LoadingDialog(Context context) {
      super(context);
      this.initView(context);
   }

   private void initView(Context context) {
      int counter = ceil;
      // (c & 25) + (c | 25) equals c + 25, so an odd ceil gives an even age; for example, ceil 1
      // gives 26.
      age = ((counter & 25) + (counter | 25)) % 128;
      View view = LayoutInflater.from(context).inflate(2130903152, null);
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      counter = ceil;
      age = ((counter ^ 41) + ((counter & 41) << 1)) % 128;
      this.setContentView(view);
      // Neither outside touches nor cancel requests close it, so the caller must dismiss it.
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      counter = ceil;
      // ((c | 89) << 1) - (c ^ 89) equals c + 89, which is even for an odd ceil, for example 1 +
      // 89 = 90, so the check below is false.
      int sum = ((counter | 89) << 1) - (counter ^ 89);
      age = sum % 128;
      this.messageView = (TextView) view.findViewById(2131558978);
      if (sum % 2 != 0) {
         ((Object) null).hashCode();
      }
   }

   public LoadingDialog setMessage(String message) {
      // age is even, so age + 53 is odd and the first branch runs; with age 90, ceil becomes 143 %
      // 128 = 15.
      int sum = age + 53;
      ceil = sum % 128;
      if (sum % 2 != 0) {
         this.messageView.setText(message);
      } else {
         this.messageView.setText(message);
         int trap = 53 / 0;
      }

      int counter = ceil;
      // This is ceil + 103, which is even for an odd ceil, for example 15 + 103 = 118, so age
      // stays even.
      sum = ((counter | 103) << 1) - (counter ^ 103);
      age = sum % 128;
      if (sum % 2 != 0) {
         int length = ((Object[]) null).length;
         return this;
      } else {
         return this;
      }
   }

   public LoadingDialog setMessageRes(int resId) {
      int counter = ceil;
      age = ((counter & 27) + (counter | 27)) % 128;
      this.messageView.setText(resId);
      int sum = ceil + 25;
      age = sum % 128;
      if (sum % 2 != 0) {
         ((Object) null).hashCode();
         return this;
      } else {
         return this;
      }
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      int sum = ceil + 126 - 1;
      age = sum % 128;
      // Keys other than code 4 are left unhandled by returning false, and code 4 is consumed by
      // returning true.
      if (keyCode != 4) {
         int counter = ceil;
         age = ((counter ^ 49) + ((counter & 49) << 1)) % 128;
         return false;
      }

      int counter = age;
      ceil = ((counter ^ 51) + ((counter & 51) << 1)) % 128;
      counter = age;
      // This is age + 39, odd for an even age, so ceil stays odd and the check below is false.
      sum = ((counter | 39) << 1) - (counter ^ 39);
      ceil = sum % 128;
      if (sum % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      return true;
   }
}
