/*
 * Routes each link opened in the FAQ page. The check on the address chooses between loading it in
 * the same WebView and sending it out as a browsable ACTION_VIEW intent.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ToastUtils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** WebViewClient that keeps matching URLs in the WebView and opens the others in the system browser. */
class FaqWebViewClient extends WebViewClient {

    final FAQAct activity;

    FaqWebViewClient(FAQAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.contains("")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            // If starting the intent throws, for example because nothing can handle it, a toast
            // reports that no browser is installed instead of crashing.
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show("当前设备没有安装网页浏览器");
            }
            return true;
        }
        view.loadUrl(url);
        // Returning true in both branches tells the WebView that the client has handled the load
        // itself.
        return true;
    }
}
