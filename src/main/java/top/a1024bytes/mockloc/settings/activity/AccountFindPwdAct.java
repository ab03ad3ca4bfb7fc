package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppScanMarker;
import guard.CharMixer;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

@AppScanMarker
public class AccountFindPwdAct extends TopNavBarAct {

    private static final char[] cipherTable = {};
    private static final char cipherSize = '\u0005';

    private FrameLayout container;
    private WebView webView;

    @Override
    public String getSubtitle() {
        String s = getResources().getString(R.string.hint_tip).substring(0, 4);
        byte b = (byte) (s.length() + 0x35);
        char[] cs = new char[]{};
        int count = getPackageName().codePointAt(13) - 111;
        return decode(b, cs, count).intern();
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.container = (FrameLayout) findView(R.id.contentView);
        this.webView = new WebView(this.context);
        this.container.addView(this.webView, 0);
        int length = getPackageName().length();
        byte b = (byte) (length + 0x12);
        char[] cs = {};
        String string = getResources().getString(R.string.hint_credits);
        String url = decode(b, cs, 29 + string.substring(0, 9).length()).intern();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (this.webView != null) {
            ((FrameLayout) this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    /**
     * Decodes a string: pairs of characters are looked up in a square table,
     * pairs of equal characters and a trailing odd character are shifted by {@code b}.
     */
    private static String decode(byte b, char[] cs, int count) {
        char[] table = cipherTable;
        char size = cipherSize;
        char[] out = new char[count];
        if (count % 2 != 0) {
            count--;
            out[count] = (char) (cs[count] - b);
        }
        if (count > 1) {
            for (int index = 0; index < count; index += 2) {
                char first = cs[index];
                char second = cs[index + 1];
                if (first == second) {
                    out[index] = (char) (first - b);
                    out[index + 1] = (char) (second - b);
                } else {
                    int column1 = CharMixer.columnOf(first, size);
                    int row1 = CharMixer.rowOf(first, size);
                    int column2 = CharMixer.columnOf(second, size);
                    int row2 = CharMixer.rowOf(second, size);
                    if (row1 == row2) {
                        int shifted1 = CharMixer.shift(column1, size);
                        int shifted2 = CharMixer.shift(column2, size);
                        out[index] = table[CharMixer.cellIndex(shifted1, row1, size)];
                        out[index + 1] = table[CharMixer.cellIndex(shifted2, row2, size)];
                    } else if (column1 == column2) {
                        int shifted1 = CharMixer.shift(row1, size);
                        int shifted2 = CharMixer.shift(row2, size);
                        out[index] = table[CharMixer.cellIndex(column1, shifted1, size)];
                        out[index + 1] = table[CharMixer.cellIndex(column2, shifted2, size)];
                    } else {
                        out[index] = table[CharMixer.cellIndex(column1, row2, size)];
                        out[index + 1] = table[CharMixer.cellIndex(column2, row1, size)];
                    }
                }
            }
        }
        return new String(out);
    }
}
