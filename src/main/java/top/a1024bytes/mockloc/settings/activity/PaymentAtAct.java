/*
 * Shows a web page inside this screen's container with JavaScript off. Links either load in the
 * same WebView or open in an outside browser. The page address and the subtitle both come from
 * decodeString. The WebView is created in initViews and destroyed in onDestroy.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppScanMarker;
import app.prefs.CharCipher;
import app.prefs.ToastUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

@AppScanMarker
public class PaymentAtAct extends TopNavBarAct {
    private static long decodeKey = 4199785451920396951L;
    private FrameLayout container;
    private WebView webView;
    /**
     * Returning false lets the WebView load the URL itself; returning true tells it the URL was
     * handled here.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            if (url.contains("")) {
                view.loadUrl(url);
                return false;
            }
            // Other URLs go to an outside app that can open browsable links. If none exists, a
            // toast reports that no browser is installed, and true is still returned so the
            // WebView stays on its page.
            final Uri uri = Uri.parse(url);
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            try {
                PaymentAtAct.this.startActivity(intent);
                return true;
            } catch (Exception ignore) {
                ToastUtils.show("当前设备没有安装网页浏览器");
            }
            return true;
        }
    };

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 2130903087;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.container = (FrameLayout)this.findView(2131558655);
        this.webView = new WebView(this.getApplicationContext());
        // Index 0 puts the WebView beneath any other children of the FrameLayout.
        this.container.addView(this.webView, 0);
        final String url = decodeString(new char[]{}).intern();
        this.webView.getSettings().setJavaScriptEnabled(false);
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (this.webView != null) {
            final FrameLayout parent = (FrameLayout)this.webView.getParent();
            // The WebView is detached before destroy(), and the field is cleared so a later call
            // skips this block.
            parent.removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history before leaving the activity.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public String getSubtitle() {
        final String string = decodeString(new char[]{}).intern();
        return string;
    }

    // The first four decoded chars serve as the XOR key for the rest and are not part of the result.
    private static String decodeString(final char[] encoded) {
        final char[] chars = CharCipher.decode(decodeKey, encoded);
        // Only indices 4 and up are written, and the key is read from indices 0 to 3, so in-place
        // decoding leaves the key intact. For example, at i=6 the char mixes with chars[2] and
        // with the low 16 bits of 2*decodeKey. If fewer than four chars are decoded, the String
        // constructor throws.
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

}
