/*
 * Shows a web page inside an activity with a top navigation bar. initViews puts a WebView at the
 * front of the layout's content frame and loads an address made from a decoded string plus the
 * current hour count. Links the page opens are sent out through Intents, and the client returns
 * true so the WebView does not load them itself. Back presses walk the WebView history before
 * leaving, and onDestroy detaches and destroys the view. Every method steps the shared static
 * counters modulo 128, and the parity of each new value picks the arm of the next switch.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppScanMarker;
import app.prefs.CharCipher;
import app.prefs.ToastUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

@AppScanMarker
public class ContactUsAct extends TopNavBarAct {
    // Rolling counters whose parity selects the branches below
    private static int sState = 0;
    private static int sNextState = 1;
    /**
     * Mixed into every output character of decode together with cipherLongKey and cipherCharKey,
     * so changing any of them changes all text decode produces.
     */
    private static int cipherIntKey = 2049146213;
    private static long cipherLongKey = 0;
    private static char cipherCharKey = (char) 0;
    /**
     * This pair is stepped only inside shouldOverrideUrlLoading, apart from the sState/sNextState
     * pair used by the activity methods.
     */
    private static int sClientState = 0;
    private static int sClientNextState = 1;
    /**
     * Created in initViews and cleared in onDestroy; onBackPressed dereferences it without a
     * check, so it relies on running between those two calls.
     */
    private WebView webView;
    private FrameLayout contentView;
    private WebViewClient webViewClient;

    {
        // Runs in the instance initializer before the constructor body, so the client exists
        // before initViews attaches it; its startActivity calls go to the enclosing activity.
        webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: with sClientState at 0, first is 43, which is odd, so the 'E' arm runs.
                int first = sClientState + 43;
                sClientNextState = first % 128;
                boolean qqLink;
                switch (first % 2 == 0 ? '5' : 'E') {
                    case '5':
                        qqLink = url.startsWith("");
                        int zero = 37 / 0;
                        break;
                    default:
                        qqLink = url.startsWith("");
                        break;
                }
                if (qqLink) {
                    // This Intent carries only data and no action, so which activity receives it
                    // is resolved from the URI alone.
                    Intent intent = new Intent();
                    Uri uri = Uri.parse(url);
                    int next = sClientState + 79;
                    sClientNextState = next % 128;
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show("\u5f53\u524d\u8bbe\u5907\u6ca1\u6709\u5b89\u88c5\u624b\u673aQQ");
                        return true;
                    }
                    // Reached only after a successful start, so sClientState is not advanced on
                    // the failure path.
                    int last = sClientNextState + 37;
                    sClientState = last % 128;
                    return true;
                } else {
                    Uri uri = Uri.parse(url);
                    // ACTION_VIEW with CATEGORY_BROWSABLE limits receivers to activities that
                    // accept links opened from a browser.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Example: with sClientState at 0, next is 111, which is odd, so the '5' arm
                    // runs.
                    int next = sClientState + 112 - 1;
                    sClientNextState = next % 128;
                    switch (next % 2 == 0 ? '1' : '5') {
                        case '1':
                            intent.setData(uri);
                            try {
                                startActivity(intent);
                                int length = ((Object[]) null).length;
                            } catch (Exception e) {
                                ToastUtils.show("\u5f53\u524d\u8bbe\u5907\u6ca1\u6709\u5b89\u88c5\u7f51\u9875\u6d4f\u89c8\u5668");
                            }
                            break;
                        default:
                            intent.setData(uri);
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.show("\u5f53\u524d\u8bbe\u5907\u6ca1\u6709\u5b89\u88c5\u7f51\u9875\u6d4f\u89c8\u5668");
                            }
                            break;
                    }
                    int last = sClientNextState + 0x33;
                    sClientState = last % 128;
                    // Both arms return true, telling the WebView the host has handled the URL.
                    switch (last % 2 != 0 ? '&' : '(') {
                        case '&':
                            int length = ((Object[]) null).length;
                            return true;
                        default:
                            return true;
                    }
                }
            }
        };
    }

    public ContactUsAct() {
    }

    @Override
    public String getSubtitle() {
        // The subtitle comes from decode. Its key mask is 0xe8a0 plus the length of a
        // four-character prefix of hint_tip, and its seed offset is derived from the package name.
        int entry = sNextState + 98 - 1;
        sState = entry % 128;
        char[] input = {};
        char[] seed = {};
        // A package name of 29 characters gives 0; decode adds only the low 16 bits of this value.
        int seedOffset = getPackageName().length() - 29;
        int next = sState + 113;
        sNextState = next % 128;
        char[] key;
        String keySource;
        switch (next % 2 == 0 ? ',' : '*') {
            case ',':
                key = new char[]{};
                keySource = getResources().getString(R.string.hint_tip);
                int length = ((Object[]) null).length;
                break;
            default:
                key = new char[]{};
                keySource = getResources().getString(R.string.hint_tip);
                break;
        }
        // substring(0, 4) either returns exactly four characters or throws when hint_tip is
        // shorter, so keyMask is always 0xe8a4.
        String prefix = keySource.substring(0, 4);
        char keyMask = (char) (0xe8a0 + prefix.length());
        String subtitle = decode(input, seed, seedOffset, key, keyMask).intern();
        int last = sState + 0x2b;
        sNextState = last % 128;
        return subtitle;
    }

    @Override
    public String getNavTitle() {
        // Only steps the counters; the title returned is null.
        int entry = sState + 106 - 1;
        sNextState = entry % 128;
        int next = sState + 125;
        sNextState = next % 128;
        return null;
    }

    @Override
    protected int getLayoutId() {
        int entry = sNextState + 0x57;
        sState = entry % 128;
        switch (entry % 2 != 0 ? 'N' : '&') {
            case 'N':
                int length = ((Object[]) null).length;
                break;
            default:
                break;
        }
        int next = sState + 0x49;
        sNextState = next % 128;
        switch (next % 2 != 0 ? 'U' : ' ') {
            case 'U':
                // Both arms return the same layout, which must contain the contentView frame that
                // initViews looks up.
                return R.layout.activity_web_page;
            default:
                int zero = 17 / 0;
                return R.layout.activity_web_page;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        int entry = sState + 0x53;
        sNextState = entry % 128;
        switch (entry % 2 == 0 ? 'b' : '\t') {
            case 'b':
                // super.initViews runs before the lookup so the base class has set up the layout
                // that findView searches.
                super.initViews(savedInstanceState);
                contentView = (FrameLayout) findView(R.id.contentView);
                int length = ((Object[]) null).length;
                break;
            default:
                super.initViews(savedInstanceState);
                contentView = (FrameLayout) findView(R.id.contentView);
                break;
        }
        // The WebView uses the application context. Index 0 puts it first among the frame's
        // children, so any later children are drawn over it.
        webView = new WebView(getApplicationContext());
        contentView.addView(webView, 0);
        StringBuilder stringBuilder = new StringBuilder();
        char[] input = {};
        char[] seed = {};
        int next = sState + 9;
        sNextState = next % 128;
        int seedOffset;
        char[] key;
        String keySource;
        switch (next % 2 == 0 ? 'e' : 'o') {
            case 'o':
                // Integer addition wraps on overflow. In the other arm, any value shifted left by
                // 26 has its low 16 bits cleared, and those are the only bits decode uses.
                seedOffset = getApplicationInfo().targetSdkVersion + 0xd8f69dfa;
                key = new char[]{};
                keySource = getResources().getString(R.string.hint_tip);
                break;
            default:
                seedOffset = getApplicationInfo().targetSdkVersion << 26;
                key = new char[]{};
                keySource = getResources().getString(R.string.hint_tip);
                break;
        }
        int cipherStep = sNextState + 0x69;
        sState = cipherStep % 128;
        String decoded;
        switch (cipherStep % 2 != 0 ? 'x' : 'B') {
            case 'B':
                // The char cast keeps the low 16 bits. For example, a third character with code
                // point 65 gives 65 + 20720 = 20785, while the shifted arm always yields 0.
                decoded = decode(input, seed, seedOffset, key, (char) (keySource.substring(0, 4).codePointAt(2) + 20720));
                break;
            default:
                decoded = decode(input, seed, seedOffset, key, (char) (keySource.substring(0, 4).codePointAt(2) << 16));
                break;
        }
        // Dividing milliseconds by 3,600,000 gives whole hours since the epoch, so 7,200,000 ms
        // appends 2 and the address changes once an hour.
        String url = stringBuilder.append(decoded.intern()).append(System.currentTimeMillis() / ((1000 * 60) * 60)).toString();
        int clientStep = sState + 0x59;
        sNextState = clientStep % 128;
        WebSettings settings;
        switch (clientStep % 2 == 0 ? 'P' : '\'') {
            case '\'':
                // The client is attached before loadUrl so that link clicks on the first page
                // already go through shouldOverrideUrlLoading.
                webView.setWebViewClient(webViewClient);
                settings = webView.getSettings();
                break;
            default:
                webView.setWebViewClient(webViewClient);
                settings = webView.getSettings();
                int length = ((Object[]) null).length;
                break;
        }
        // JavaScript is turned on before loading so the page's scripts run from the start.
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        int exit = sNextState + 123;
        sState = exit % 128;
        switch (exit % 2 != 0 ? '@' : '\"') {
            case '@':
                int length = ((Object[]) null).length;
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        int entry = sState + 0x33;
        sNextState = entry % 128;
        switch (entry % 2 == 0 ? '.' : 'Z') {
            case '.':
                boolean canGoBack = webView.canGoBack();
                int length = ((Object[]) null).length;
                break;
            default:
                // Steps back within the page history while there is any, and only otherwise lets
                // the base class handle back, which leaves the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
                break;
        }
        int exit = sNextState + 0x45;
        sState = exit % 128;
        switch (exit % 2 != 0 ? 'O' : 'S') {
            case 'O':
                int length = ((Object[]) null).length;
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        int entry = sNextState + 117;
        sState = entry % 128;
        // The null check covers destruction without a prior initViews and a repeated onDestroy.
        if (webView != null) {
            int next = sState + 22 - 1;
            sNextState = next % 128;
            switch (next % 2 == 0 ? 'H' : '<') {
                case 'H':
                    ((FrameLayout) webView.getParent()).removeView(webView);
                    int zero = 48 / 0;
                    break;
                default:
                    ((FrameLayout) webView.getParent()).removeView(webView);
                    break;
            }
            webView.destroy();
            // Clearing the field lets a later onDestroy skip cleanup.
            webView = null;
            int after = sState + 9;
            sNextState = after % 128;
        }
        // The base class is torn down only after the WebView is released.
        super.onDestroy();
        int exit = sNextState + 9;
        sState = exit % 128;
        switch (exit % 2 != 0 ? '-' : '=') {
            case '-':
                int length = ((Object[]) null).length;
                return;
            default:
                return;
        }
    }

    // XOR-decodes the input against a key state that is advanced for every character
    private static String decode(char[] input, char[] seed, int seedOffset, char[] key, char keyMask) {
        int entry = sState + 3;
        sNextState = entry % 128;
        // Working copies keep the caller's arrays unchanged, since CharCipher.advance mutates
        // keyState and seedState on each step.
        char[] keyState = key.clone();
        char[] seedState = seed.clone();
        keyState[0] ^= keyMask;
        // Only the low 16 bits of seedOffset survive the char cast, and the addition wraps within
        // 16 bits.
        seedState[2] += (char) seedOffset;
        char[] output = new char[input.length];
        for (int index = 0; index < input.length; ++index) {
            int step = sState + 25;
            sNextState = step % 128;
            CharCipher.advance(keyState, seedState, index);
            // (index + 3) % 4 cycles through key positions 3, 0, 1, 2, so index 0 reads
            // keyState[3] and index 1 reads keyState[0].
            long mixed = input[index] ^ keyState[(index + 3) % 4];
            // The long result is cut back to its low 16 bits by the int and char casts.
            output[index] = (char) (int) (mixed ^ cipherLongKey ^ cipherIntKey ^ cipherCharKey);
        }
        return new String(output);
    }
}
