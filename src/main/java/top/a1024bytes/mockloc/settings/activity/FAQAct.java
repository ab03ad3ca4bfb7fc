/*
 * Shows a help page in a WebView under the shared top navigation bar. initViews builds the WebView
 * at runtime and adds it to the layout's content container. It then assembles a page address from
 * decoded string parts, an optional intent extra and an hour count. Finally it loads that address
 * with JavaScript on, and FaqWebViewClient handles link navigation. Back presses walk the WebView
 * history first, and onDestroy detaches and destroys the view.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppScanMarker;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

@AppScanMarker
public class FAQAct extends TopNavBarAct {
   private static char[] decodeTable = {};

   private static int decodeKey = 194;

   private static boolean decodeFromChars = true;

   private static boolean decodeFromBytes = true;
   private WebView webView;
   private FrameLayout container;
   private WebViewClient webViewClient;

   /**
    * The client is created once per activity and keeps the activity so it can start external
    * intents from it.
    */
   public FAQAct() {
      this.webViewClient = new FaqWebViewClient(this);
   }

   @Override
   public String getSubtitle() {
      return this.getString(R.string.title_faq);
   }

   @Override
   public String getNavTitle() {
      return null;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_web_faq;
   }

   @Override
   protected void initViews(Bundle bundle) {
      super.initViews(bundle);
      this.container = (FrameLayout) this.findView(R.id.contentView);
      // The WebView is built with the application context rather than the activity. It is inserted
      // at index 0, so it sits below any other children of the container.
      this.webView = new WebView(this.getApplicationContext());
      this.container.addView(this.webView, 0);
      // When the intent carries this extra, its value is placed between the base part and the hour
      // suffix; otherwise only the base part and the suffix are joined.
      String extra = this.getIntent().getStringExtra(decodeString(null, 127, new byte[]{}, null).intern());
      String base = decodeString(null, 127, new byte[]{}, null).intern();
      String url;
      // The current hour is appended to the page address.
      if (extra != null) {
         String prefix = base + decodeString(null, 127, new byte[]{}, null).intern() + extra;
         // Dividing the milliseconds by 3,600,000 gives whole hours since the epoch. For example,
         // 7,200,000 ms gives 2, so the address changes only once per hour.
         url = new StringBuilder().append(prefix)
               .append(decodeString(null, 127, new byte[]{}, null).intern())
               .append(System.currentTimeMillis() / 3600000L)
               .toString();
      } else {
         url = new StringBuilder().append(base)
               .append(decodeString(null, 127, new byte[]{}, null).intern())
               .append(System.currentTimeMillis() / 3600000L)
               .toString();
      }
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.setWebViewClient(this.webViewClient);
      this.webView.loadUrl(url);
   }

   @Override
   public void onBackPressed() {
      // Back first steps through pages visited inside the WebView and closes the screen only when
      // no history is left.
      if (this.webView.canGoBack()) {
         this.webView.goBack();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   protected void onDestroy() {
      // The view is removed from its parent before destroy is called. The field is then cleared,
      // so a repeated call skips this block.
      if (this.webView != null) {
         ((FrameLayout) this.webView.getParent()).removeView(this.webView);
         this.webView.destroy();
         this.webView = null;
      }
      super.onDestroy();
   }

   // Maps each input value, read from the end, through the lookup table.
   private static String decodeString(int[] codes, int offset, byte[] bytes, char[] chars) {
      char[] table = decodeTable;
      int key = decodeKey;
      if (decodeFromBytes) {
         int length = bytes.length;
         char[] result = new char[length];
         for (int i = 0; i < length; i++) {
            result[i] = (char) (table[bytes[length - 1 - i] + offset] - key);
         }
         return new String(result);
      }
      if (decodeFromChars) {
         int length = chars.length;
         char[] result = new char[length];
         for (int i = 0; i < length; i++) {
            result[i] = (char) (table[chars[length - 1 - i] - offset] - key);
         }
         return new String(result);
      }
      int length = codes.length;
      char[] result = new char[length];
      for (int i = 0; i < length; i++) {
         result[i] = (char) (table[codes[length - 1 - i] - offset] - key);
      }
      return new String(result);
   }
}
