/*
 * Runs a two-step registration screen. The send-code button checks the account and contact fields
 * and posts the account. A status of 0 in the reply swaps mainPanel for passwordPanel, and the
 * register button then validates all four inputs and posts them with the push client id. Both
 * requests go to a method located at run time through ReflectHelper.resolve. Their replies reach
 * handleSendCodeResult and handleRegisterResult, which dismiss the shared progress dialog and
 * re-enable the button that started the request. Every JSON key, regex, format and toast text
 * comes from decodeString, with lengths, offsets and keys computed from two string resources, the
 * runtime package name and targetSdkVersion, while most methods also advance the two static
 * counters whose parity picks between paired branches.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppScanMarker;
import app.prefs.ErrorLogger;
import app.prefs.LoadingDialog;
import app.prefs.ReflectCallback;
import app.prefs.ReflectHelper;
import app.prefs.ToastUtils;
import app.prefs.UserAccount;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Activity for the registration screen and its own click listener, so onClick dispatches on the
 * clicked view's id. It relies on TopNavBarAct for initViews, findView, getActionButton,
 * getBackView and the inherited context used to build dialogs and intents.
 */
@AppScanMarker
public class RegAct extends TopNavBarAct implements View.OnClickListener {
    // Counters that drive the obfuscated branching; some branches deliberately throw.
    static int stateSlot = 0;
    /**
     * Both counters start non-negative, and every update adds a non-negative amount before taking
     * % 128, so each stays within 0..127 and step % 2 is a plain parity test. For example,
     * stateSlot 0 plus 39 gives 39, which is odd.
     */
    static int altStateSlot = 1;
    /**
     * Multiplied by the character index inside decodeString, so it only affects characters from
     * index 1 on. At index 0 the product is zero and the output is the table entry XOR the key.
     */
    private static long keySeed = 3597059434965406202L;
    /**
     * Source characters that decodeString reads from offset through offset + length - 1. Every
     * offset and length computed in this class has to stay inside this array, or decodeString
     * throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedTable = {};

    /**
     * Disabled while a send-code request is pending and re-enabled by handleSendCodeResult or by
     * the JSONException path in sendVerificationCode.
     */
    private TextView sendCodeButton;
    /**
     * Shown first. It is hidden (GONE) when a send-code reply carries status 0, and shown again by
     * the 2131558572 click branch while passwordPanel is visible.
     */
    private LinearLayout mainPanel;
    /**
     * Disabled while a registration request is pending and re-enabled by handleRegisterResult or
     * by the JSONException path in submitRegistration.
     */
    private TextView registerButton;
    private EditText accountInput;
    /**
     * Created on the first showProgressDialog call and reused afterwards. Both result handlers
     * call dismiss on it directly, so they depend on a request having shown it first.
     */
    private LoadingDialog progressDialog;
    private EditText confirmInput;
    private EditText passwordInput;
    private EditText contactInput;
    /**
     * Starts GONE in initViews and is made visible once a send-code reply reports status 0. Its
     * visibility decides whether the 2131558572 click steps back to mainPanel or closes the
     * activity.
     */
    private LinearLayout passwordPanel;

    /**
     * Static forwarder that hands a send-code reply, as response text and success flag, to
     * handleSendCodeResult and advances the counters around the call.
     */
    static void access$2700(RegAct act, String s, boolean z) {
        // Worked example: since (a & b) + (a | b) always equals a + b, altStateSlot at its initial
        // 1 gives (1 & 0x6b) + (1 | 0x6b) = 1 + 107 = 108, so stateSlot becomes 108.
        int step = (altStateSlot & 0x6b) + (altStateSlot | 0x6b);
        stateSlot = step % 128;
        if (step % 2 != 0) {
            act.handleSendCodeResult(s, z);
            int unused = ((Object[]) null).length;
        } else {
            act.handleSendCodeResult(s, z);
        }
        // Continuing the example, 108 + 5 = 113, so altStateSlot ends at 113.
        step = stateSlot + 5;
        altStateSlot = step % 128;
    }

    /**
     * Static forwarder for the registration reply, handing the response text and success flag to
     * handleRegisterResult. It reads stateSlot but stores the new step in altStateSlot; with
     * stateSlot 0 the step is 11.
     */
    static void access$3300(RegAct act, String s, boolean z) {
        int step = stateSlot + 12 - 1;
        altStateSlot = step % 128;
        if (step % 2 == 0) {
            act.handleRegisterResult(s, z);
            int unused = ((Object[]) null).length;
        } else {
            act.handleRegisterResult(s, z);
        }
    }

    /**
     * Supplies the top bar title by calling decodeString. The length comes from a code point of
     * the nine-character prefix of resource 2131165237, the offset from another character of that
     * prefix, and the key from the four-character prefix of resource 2131165236.
     */
    @Override
    public String getNavTitle() {
        int step = (altStateSlot & 0xf) + (altStateSlot | 0xf);
        stateSlot = step % 128;
        // Resources 2131165237 and 2131165236 must hold at least nine and four characters
        // respectively. Every derivation in this class takes substring(0, 9) or substring(0, 4) of
        // them and would throw StringIndexOutOfBoundsException on shorter text; editing either
        // resource changes every decoded string.
        String title = getResources().getString(2131165237);
        step = ((altStateSlot | 0x2d) << 1) - (altStateSlot ^ 0x2d);
        stateSlot = step % 128;
        int codePoint;
        if (step % 2 != 0) {
            codePoint = title.substring(0, 9).codePointAt(5);
            ((RegAct) null).superHashCode();
        } else {
            codePoint = title.substring(0, 9).codePointAt(5);
        }
        step = (stateSlot & 0x4d) + (stateSlot | 0x4d);
        altStateSlot = step % 128;
        // The two subtractions give length = code point - 33, so the title has as many characters
        // as that code point exceeds 33.
        codePoint -= 32;
        int length = codePoint - 1;
        String prefix = getResources().getString(2131165237).substring(0, 9);
        step = ((stateSlot | 1) << 1) - (stateSlot ^ 1);
        altStateSlot = step % 128;
        int offset;
        Resources resources;
        if (step % 2 != 0) {
            int negated = -prefix.codePointAt(4);
            // negated is minus the code point, so -negated restores it. ((x | -47) << 1) - (x ^
            // -47) equals x - 47, because 0xffffffd1 is -47 as an int; a code point of 100 would
            // give offset 53.
            offset = ((-negated | 0xffffffd1) << 1) - (-negated ^ 0xffffffd1);
            resources = getResources();
        } else {
            offset = -47 >>> prefix.codePointAt(4);
            resources = getResources();
        }
        step = stateSlot + 57;
        altStateSlot = step % 128;
        // Only the second code point of this four-character prefix feeds the key below.
        String head = resources.getString(2131165236).substring(0, 4);
        step = altStateSlot + 71;
        stateSlot = step % 128;
        String decoded;
        if (step % 2 == 0) {
            int headPoint = head.codePointAt(1);
            decoded = decodeString(length, offset,
                    (char) (((headPoint | 0xffffffcf) << 1) - (headPoint ^ 0xffffffcf)));
        } else {
            int headPoint = head.codePointAt(1);
            char key = (char) (((headPoint | 0x31) << 1) - (headPoint ^ 0x31));
            decoded = decodeString(length, offset, key);
        }
        step = stateSlot + 98 - 1;
        altStateSlot = step % 128;
        // intern hands back the pooled instance, so repeated calls return the same String object
        // for the same text.
        String result = decoded.intern();
        step = (altStateSlot ^ 0x3f) + ((altStateSlot & 0x3f) << 1);
        stateSlot = step % 128;
        return result;
    }

    /**
     * Supplies the top bar subtitle the same way getNavTitle builds the title, mixing characters
     * of both resources into decodeString's length, offset and key.
     */
    @Override
    public String getSubtitle() {
        int step = (stateSlot ^ 0x5f) + ((stateSlot & 0x5f) << 1);
        altStateSlot = step % 128;
        String subtitle = getResources().getString(2131165236);
        step = (stateSlot & 0x19) + (stateSlot | 0x19);
        altStateSlot = step % 128;
        int length;
        Resources resources;
        if (step % 2 == 0) {
            length = -2 / subtitle.substring(0, 4).length();
            resources = getResources();
        } else {
            length = subtitle.substring(0, 4).length() - 2;
            resources = getResources();
        }
        step = (altStateSlot & 0xb) + (altStateSlot | 0xb);
        stateSlot = step % 128;
        // Index 4 of the nine-character prefix; the next line turns it into the offset.
        int codePoint = resources.getString(2131165237).substring(0, 9).codePointAt(4);
        step = (altStateSlot ^ 0x1b) + ((altStateSlot & 0x1b) << 1);
        stateSlot = step % 128;
        // 0xffffffd5 is ~0x2a, so the sum is (x | ~0x2a) + (x & ~0x2a) = x + ~0x2a = x - 43. A
        // code point of 100 gives offset 57.
        int offset = (codePoint | 0xffffffd5) + (codePoint & ~0x2a);
        String source = getResources().getString(2131165237);
        step = altStateSlot + 61;
        stateSlot = step % 128;
        String decoded;
        if (step % 2 != 0) {
            String sourcePrefix = source.substring(0, 9);
            // sourcePrefix is always nine characters long once substring succeeds, so this key
            // depends only on that constant length and not on the resource's content.
            char key = (char) (sourcePrefix.length() | 0x9167);
            decoded = decodeString(length, offset, key);
        } else {
            int sourceLength = source.substring(0, 9).length();
            decoded = decodeString(length, offset,
                    (char) (((0x9167 | sourceLength) << 1) - (sourceLength ^ 0x9167)));
        }
        String result = decoded.intern();
        step = (altStateSlot & 0x1f) + (altStateSlot | 0x1f);
        stateSlot = step % 128;
        return result;
    }

    /**
     * Always returns false; its only other effect is setting stateSlot from altStateSlot + 39.
     */
    public boolean checkFlag() {
        int step = altStateSlot + 39;
        stateSlot = step % 128;
        return false;
    }

    /**
     * Returns the layout resource the base activity inflates. The two counter updates do not
     * affect the value.
     */
    @Override
    protected int getLayoutId() {
        int step = altStateSlot + 34 - 1;
        stateSlot = step % 128;
        step = (stateSlot & 0x5d) + (stateSlot | 0x5d);
        altStateSlot = step % 128;
        return 2130903116;
    }

    /**
     * Wires up the views after the base class has the layout. The action button, back view,
     * register button and send-code button all route to onClick, and the screen opens with
     * mainPanel shown and passwordPanel gone.
     */
    @Override
    protected void initViews(Bundle bundle) {
        int step = (stateSlot ^ 0x45) + ((stateSlot & 0x45) << 1);
        altStateSlot = step % 128;
        // Both branches call super.initViews before anything else, so getActionButton, getBackView
        // and findView have an inflated layout to work on.
        if (step % 2 == 0) {
            super.initViews(bundle);
            getActionButton().setOnClickListener(this);
            getBackView().setVisibility(1);
        } else {
            super.initViews(bundle);
            getActionButton().setOnClickListener(this);
            getBackView().setVisibility(0);
        }
        // The back view shares the same onClick listener as the buttons, so its clicks are
        // dispatched by id there too.
        getBackView().setOnClickListener(this);
        // The ids looked up here for the register (2131558890) and send-code (2131558887) buttons
        // are the same ones onClick compares against.
        accountInput = (EditText) findView(2131558873);
        step = stateSlot + 9;
        altStateSlot = step % 128;
        EditText confirm;
        if (step % 2 == 0) {
            passwordInput = (EditText) findView(2131558874);
            confirm = (EditText) findView(2131558889);
            ((RegAct) null).superHashCode();
        } else {
            passwordInput = (EditText) findView(2131558874);
            confirm = (EditText) findView(2131558889);
        }
        step = stateSlot + 10 - 1;
        altStateSlot = step % 128;
        // confirmInput is assigned after the branch, from whichever findView call ran, and is
        // later checked by hasEmptyFields, isConfirmValid and isPasswordConfirmed.
        confirmInput = confirm;
        contactInput = (EditText) findView(2131558886);
        registerButton = (TextView) findView(2131558890);
        sendCodeButton = (TextView) findView(2131558887);
        mainPanel = (LinearLayout) findView(2131558885);
        LinearLayout layout = (LinearLayout) findView(2131558888);
        step = altStateSlot + 41;
        stateSlot = step % 128;
        passwordPanel = layout;
        registerButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        // 0 is View.VISIBLE and 8 is View.GONE, so the first screen shows only mainPanel;
        // handleSendCodeResult later reverses this.
        mainPanel.setVisibility(0);
        passwordPanel.setVisibility(8);
        step = ((altStateSlot | 0x5b) << 1) - (altStateSlot ^ 0x5b);
        stateSlot = step % 128;
    }

    /**
     * Dispatches by view id. An id matched by no branch falls through to the end and only advances
     * stateSlot.
     */
    @Override
    public void onClick(View view) {
        int step;
        // This id starts SignUpAct and then finishes this activity, so Back from the sign-up
        // screen does not return here.
        if (view.getId() == 2131558575) {
            openSignUp();
            finish();
            return;
        }
        // The register button's id. submitRegistration runs the whole validation chain before any
        // request goes out.
        if (view.getId() == 2131558890) {
            step = (altStateSlot & 0x19) + (altStateSlot | 0x19);
            stateSlot = step % 128;
            if (step % 2 != 0) {
                submitRegistration();
                ((RegAct) null).superHashCode();
            } else {
                submitRegistration();
            }
            return;
        }
        // Back-style handling: while passwordPanel is visible (0 = VISIBLE), a click hides it and
        // shows mainPanel again as a step back. Otherwise the activity finishes.
        if (view.getId() == 2131558572) {
            step = (altStateSlot & 0x2b) + (altStateSlot | 0x2b);
            stateSlot = step % 128;
            if (passwordPanel.getVisibility() == 0) {
                step = (altStateSlot ^ 3) + ((altStateSlot & 3) << 1);
                stateSlot = step % 128;
                LinearLayout layout;
                if (step % 2 != 0) {
                    passwordPanel.setVisibility(45);
                    layout = mainPanel;
                } else {
                    passwordPanel.setVisibility(8);
                    layout = mainPanel;
                }
                step = stateSlot + 113;
                altStateSlot = step % 128;
                layout.setVisibility(0);
                return;
            }
            finish();
            return;
        }
        // The send-code button's id. sendVerificationCode validates the account and contact before
        // posting.
        if (view.getId() == 2131558887) {
            step = altStateSlot + 3;
            stateSlot = step % 128;
            if (step % 2 != 0) {
                sendVerificationCode();
                int unused = 63 / 0;
                return;
            }
            sendVerificationCode();
            return;
        }
        step = altStateSlot + 47;
        stateSlot = step % 128;
    }

    /**
     * Shows the shared LoadingDialog, creating it on first use with setCancelable(false) and
     * setCanceledOnTouchOutside(false). Afterwards only the result handlers and the JSONException
     * paths dismiss it.
     */
    private void showProgressDialog() {
        int step = (stateSlot ^ 0x69) + ((stateSlot & 0x69) << 1);
        altStateSlot = step % 128;
        boolean missing;
        if (step % 2 == 0) {
            LoadingDialog dialog = progressDialog;
            int unused = 6 / 0;
            missing = null == dialog;
        } else {
            missing = null == progressDialog;
        }
        // Lazy creation keeps a single dialog per activity instance; later calls just show the
        // same one again.
        if (missing) {
            progressDialog = new LoadingDialog(context);
            step = (altStateSlot & 0x65) + (altStateSlot | 0x65);
            stateSlot = step % 128;
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        step = (stateSlot ^ 3) + ((stateSlot & 3) << 1);
        altStateSlot = step % 128;
    }

    /**
     * Handles the registration reply. It first dismisses the dialog and re-enables registerButton;
     * on a failed call it shows a toast. On success it parses the JSON and reads a status integer,
     * then either shows the server message or fills a UserAccount.UserInfo. When the returned name
     * equals the entered account, the UserInfo goes to a reflectively resolved method, a toast is
     * shown and the activity finishes.
     */
    final void handleRegisterResult(String response, boolean success) {
        int step;
        progressDialog.dismiss();
        registerButton.setEnabled(true);
        if (success) {
            // The labelled blocks steer the outcome: break parse jumps to logging plus a generic
            // toast, while break failed skips both. The returns inside cover the server-message
            // and name-mismatch outcomes.
            failed: {
                Exception failure = null;
                parse: {
                    String account;
                    JSONObject object;
                    UserAccount.UserInfo info;
                    String packageName;
                    try {
                        // The entered account is read before parsing so it can later be compared
                        // with the name the server returns.
                        account = accountInput.getText().toString();
                        object = new JSONObject(response);
                        int statusLength = getResources().getString(2131165237).substring(0, 9).length() - 3;
                        int headLength = getResources().getString(2131165236).substring(0, 4).length();
                        // statusLength is 9 - 3 = 6, the offset is 4 + 0x15 = 25 by the identity
                        // ((a | b) << 1) - (a ^ b) = a + b, and the key is targetSdkVersion +
                        // 27409. Only a status of exactly 0 goes on to read the account fields.
                        if (object.getInt(decodeString(statusLength, ((headLength | 0x15) << 1) - (headLength ^ 0x15),
                                (char) (getApplicationInfo().targetSdkVersion + 27409)).intern()) == 0) {
                            info = new UserAccount.UserInfo();
                            packageName = getPackageName();
                        } else {
                            // A nonzero status shows String.format(Locale.US, format, message) and
                            // returns without touching any account state. Locale.US keeps the
                            // formatting independent of the device locale.
                            Locale locale = Locale.US;
                            // formatLength is code point 9 of the package name minus 91.
                            // formatOffset below is code point 3 of the nine-character prefix
                            // minus 23, because 0xffffffe9 is ~0x16.
                            int formatLength = getPackageName().codePointAt(9) - 90 - 1;
                            step = altStateSlot + 117;
                            stateSlot = step % 128;
                            int codePoint = getResources().getString(2131165237).substring(0, 9).codePointAt(3);
                            int formatOffset = (codePoint & ~0x16) + (codePoint | 0xffffffe9);
                            String head = getResources().getString(2131165236);
                            step = (altStateSlot ^ 0x1b) + ((altStateSlot & 0x1b) << 1);
                            stateSlot = step % 128;
                            int keyPoint;
                            if (step % 2 != 0) {
                                keyPoint = head.substring(0, 4).codePointAt(2);
                                ((RegAct) null).superHashCode();
                            } else {
                                keyPoint = head.substring(0, 4).codePointAt(2);
                            }
                            String format = decodeString(formatLength, formatOffset,
                                    (char) ((keyPoint & 0x4372) + (keyPoint | 0x4372))).intern();
                            Object[] args = new Object[1];
                            ApplicationInfo applicationInfo = getApplicationInfo();
                            step = altStateSlot + 17;
                            stateSlot = step % 128;
                            int targetSdkVersion = applicationInfo.targetSdkVersion;
                            // 0xffffffee is ~0x11, so (t & ~0x11) + (t | ~0x11) = t - 18. A
                            // targetSdkVersion of 30 gives a message-key length of 12.
                            int messageLength = (targetSdkVersion & ~0x11) + (targetSdkVersion | 0xffffffee);
                            int packageLength = getPackageName().length();
                            int negated = -packageLength;
                            // The double negation cancels out, leaving packageLength + 0x37, that
                            // is packageLength + 55.
                            int messageOffset = ((-negated | 0x37) << 1) - (-negated ^ 0x37);
                            step = altStateSlot + 117;
                            stateSlot = step % 128;
                            String messageKey;
                            if (step % 2 == 0) {
                                int sdk = getApplicationInfo().targetSdkVersion;
                                messageKey = decodeString(messageLength, messageOffset,
                                        (char) ((sdk ^ 0xffffffeb) + ((sdk & ~0x14) << 1))).intern();
                            } else {
                                messageKey = decodeString(messageLength, messageOffset,
                                        (char) (-21 >>> getApplicationInfo().targetSdkVersion)).intern();
                            }
                            args[0] = object.getString(messageKey);
                            ToastUtils.show(String.format(locale, format, args));
                            return;
                        }
                    } catch (Exception e) {
                        // Any exception from the status read or the error message, such as a
                        // missing key or a non-integer status, is kept in failure and sent to the
                        // logging path.
                        failure = e;
                        break parse;
                    }
                    boolean hasLevel;
                    try {
                        step = (stateSlot & 0x11) + (stateSlot | 0x11);
                        altStateSlot = step % 128;
                        // accountLength is code point 8 of the package name minus 48.
                        int accountLength = packageName.codePointAt(8) - 48;
                        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                        step = (stateSlot & 0x39) + (stateSlot | 0x39);
                        altStateSlot = step % 128;
                        String accountKey;
                        if (step % 2 != 0) {
                            targetSdkVersion += 10;
                            int sdk = getApplicationInfo().targetSdkVersion;
                            accountKey = decodeString(accountLength, targetSdkVersion,
                                    (char) (((sdk | 0xffffffeb) << 1) - (sdk ^ 0xffffffeb)));
                        } else {
                            accountKey = decodeString(accountLength, targetSdkVersion * 10,
                                    (char) (getApplicationInfo().targetSdkVersion * -21));
                        }
                        // info.name receives the string stored under the decoded account key. It
                        // is compared with the entered account further down.
                        info.name = object.getString(accountKey.intern());
                        step = altStateSlot + 65;
                        stateSlot = step % 128;
                        String head = getResources().getString(2131165236).substring(0, 4);
                        step = altStateSlot + 71;
                        stateSlot = step % 128;
                        int negatedHead = -head.codePointAt(3);
                        int packagePoint = getPackageName().codePointAt(12);
                        int statusSdk = getApplicationInfo().targetSdkVersion;
                        boolean status;
                        // The key length is code point 3 of the four-character prefix minus 95,
                        // and the offset is package code point 12 minus 66 (0xffffffbe is ~0x41).
                        // Exactly 1 under that key sets the VIP flag; any other integer clears it.
                        if (object.getInt(decodeString((-negatedHead & ~0x5e) + (-negatedHead | 0xffffffa1),
                                ((packagePoint & ~0x41) << 1) + (packagePoint ^ 0xffffffbe),
                                (char) ((0xa837 ^ statusSdk) + ((statusSdk & 0xa837) << 1))).intern()) == 1) {
                            step = (altStateSlot & 0x57) + (altStateSlot | 0x57);
                            stateSlot = step % 128;
                            status = true;
                        } else {
                            status = false;
                        }
                        info.setVip(status);
                        int timeSdk = getApplicationInfo().targetSdkVersion;
                        int headPoint = getResources().getString(2131165236).substring(0, 4).codePointAt(1);
                        int negatedPackage = -getPackageName().codePointAt(16);
                        // expireTime is read as a long under a key with length targetSdkVersion -
                        // 14, offset prefix code point 1 minus 9, and key package code point 16 +
                        // 0xd409.
                        info.expireTime = object.getLong(decodeString((timeSdk ^ 0xfffffff2) + ((timeSdk & ~0xd) << 1),
                                ((headPoint | 0xfffffff7) << 1) - (headPoint ^ 0xfffffff7),
                                (char) ((-negatedPackage ^ 0xd409) + ((-negatedPackage & 0xd409) << 1))).intern());
                        int tokenLength = getResources().getString(2131165237).substring(0, 9).length() - 3 - 1;
                        int tokenOffset = getPackageName().codePointAt(19);
                        step = altStateSlot + 23;
                        stateSlot = step % 128;
                        tokenOffset -= 60;
                        // The token key has length 9 - 3 - 1 = 5, offset package code point 19
                        // minus 61, and key targetSdkVersion - 21.
                        info.token = object.getString(decodeString(tokenLength, tokenOffset - 1,
                                (char) (getApplicationInfo().targetSdkVersion - 21)).intern());
                        step = ((altStateSlot | 0x31) << 1) - (altStateSlot ^ 0x31);
                        stateSlot = step % 128;
                        int sourceLength = getResources().getString(2131165237).substring(0, 9).length();
                        int levelLength = (sourceLength ^ 0xfffffffb) + ((sourceLength & ~4) << 1);
                        int negatedPoint = -getPackageName().codePointAt(4);
                        int levelOffset = ((-negatedPoint | 0xffffffd3) << 1) - (-negatedPoint ^ 0xffffffd3);
                        String source = getResources().getString(2131165237);
                        step = altStateSlot + 17;
                        stateSlot = step % 128;
                        // The level key has length 9 - 5 = 4 (0xfffffffb is ~4) and offset package
                        // code point 4 minus 45. object.has only tests for its presence, so a
                        // reply without it still succeeds.
                        if (step % 2 == 0) {
                            int sourcePoint = source.substring(0, 9).codePointAt(3);
                            hasLevel = object.has(decodeString(levelLength, levelOffset,
                                    (char) ((sourcePoint ^ 0xc3b) + ((sourcePoint & 0xc3b) << 1))).intern());
                        } else {
                            hasLevel = object.has(decodeString(levelLength, levelOffset,
                                    (char) (source.substring(0, 9).codePointAt(3) * 3131)).intern());
                        }
                        if (hasLevel) {
                            int keyPoint = getResources().getString(2131165236).substring(0, 4).codePointAt(1);
                            // 0xffffffd3 is ~0x2c, so keyLength is prefix code point 1 minus 45.
                            // The offset below is prefix code point 2 plus 16.
                            int keyLength = (keyPoint ^ 0xffffffd3) + ((keyPoint & ~0x2c) << 1);
                            step = ((altStateSlot | 0x7b) << 1) - (altStateSlot ^ 0x7b);
                            stateSlot = step % 128;
                            String keyHead;
                            if (step % 2 == 0) {
                                keyHead = getResources().getString(2131165236);
                            } else {
                                keyHead = getResources().getString(2131165236);
                                ((RegAct) null).superHashCode();
                            }
                            int keyOffset = keyHead.substring(0, 4).codePointAt(2) + 16;
                            step = (altStateSlot ^ 0x67) + ((altStateSlot & 0x67) << 1);
                            stateSlot = step % 128;
                            String keySource;
                            if (step % 2 == 0) {
                                keySource = getResources().getString(2131165237);
                            } else {
                                keySource = getResources().getString(2131165237);
                                ((RegAct) null).superHashCode();
                            }
                            String levelKey = decodeString(keyLength, keyOffset,
                                    (char) (3194 - ~-(-keySource.substring(0, 9).codePointAt(0)) - 1)).intern();
                            step = stateSlot + 52 - 1;
                            altStateSlot = step % 128;
                            // info.flag is set only when the level key exists; otherwise it keeps
                            // whatever the new UserInfo holds.
                            info.flag = object.getInt(levelKey);
                        }
                    } catch (Exception e) {
                        failure = e;
                        break parse;
                    }
                    if (hasLevel) {
                        step = (stateSlot ^ 0x1d) + ((stateSlot & 0x1d) << 1);
                        altStateSlot = step % 128;
                        if (step % 2 == 0) {
                            int unused = ((Object[]) null).length;
                        }
                    }
                    boolean matches;
                    String mismatchSource = null;
                    try {
                        // Only an exact, case-sensitive equals between the entered account and the
                        // returned name saves the account. A mismatch shows a toast and keeps the
                        // screen open.
                        matches = account.equals(info.name);
                        if (!matches) {
                            mismatchSource = getResources().getString(2131165237);
                        } else {
                            try {
                                // The UserInfo is the only argument passed to a static method on
                                // the class from ReflectHelper.resolve. That call's char argument
                                // is packageLength - 29 and its int argument is 9 + 63 = 72.
                                Object[] args = {info};
                                ((Class<?>) ReflectHelper.resolve(6, (char) (getPackageName().length() - 29),
                                        getResources().getString(2131165237).substring(0, 9).length() + 63))
                                        .getMethod("", UserAccount.UserInfo.class).invoke(null, args);
                            } catch (Throwable t) {
                                // Method.invoke wraps failures of the target in
                                // InvocationTargetException, so the cause is rethrown when
                                // present. The surrounding catch (Exception) then routes it to the
                                // logging path.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw sneakyThrow(cause);
                                }
                                throw sneakyThrow(t);
                            }
                            int headPoint = getResources().getString(2131165236).substring(0, 4).codePointAt(2);
                            int negatedPackage = -getPackageName().codePointAt(28);
                            // The success toast has length prefix code point 2 minus 24, offset
                            // package code point 28 minus 46, and key targetSdkVersion + 23372.
                            // finish then closes the activity.
                            ToastUtils.show(decodeString((headPoint & ~0x17) + (headPoint | 0xffffffe8),
                                    ((-negatedPackage | 0xffffffd2) << 1) - (-negatedPackage ^ 0xffffffd2),
                                    (char) (getApplicationInfo().targetSdkVersion + 23373 - 1)).intern());
                            finish();
                        }
                    } catch (Exception e) {
                        failure = e;
                        break parse;
                    }
                    // matches is true only after the account was passed on and finish was called,
                    // so breaking out of failed skips the error toast.
                    if (matches) {
                        step = ((stateSlot | 0x17) << 1) - (stateSlot ^ 0x17);
                        altStateSlot = step % 128;
                        if (step % 2 == 0) {
                            int unused = 57 / 0;
                        }
                        break failed;
                    }
                    step = altStateSlot + 40 - 1;
                    stateSlot = step % 128;
                    try {
                        // Mismatch toast: length is prefix code point 3 minus 91, offset
                        // targetSdkVersion + 35, and key prefix code point 5 + 0x714d.
                        int codePoint = mismatchSource.substring(0, 9).codePointAt(3);
                        step = altStateSlot + 32 - 1;
                        stateSlot = step % 128;
                        int messageLength = ((codePoint & ~0x5a) << 1) + (codePoint ^ 0xffffffa5);
                        int sdk = getApplicationInfo().targetSdkVersion;
                        int negated = -getResources().getString(2131165237).substring(0, 9).codePointAt(5);
                        ToastUtils.show(decodeString(messageLength, (sdk ^ 0x23) + ((sdk & 0x23) << 1),
                                (char) ((-negated & 0x714d) + (-negated | 0x714d))).intern());
                    } catch (Exception e) {
                        failure = e;
                        break parse;
                    }
                    step = (altStateSlot ^ 0x3f) + ((altStateSlot & 0x3f) << 1);
                    stateSlot = step % 128;
                    if (step % 2 != 0) {
                        ((RegAct) null).superHashCode();
                    }
                    return;
                }
                // Reached only through break parse. The exception is logged, then a toast is shown
                // with length 4 + 5 = 9, offset 35 + targetSdkVersion (since 35 - ~t - 1 = 35 + t)
                // and key 9 + 0x7169.
                ErrorLogger.log(failure);
                int headLength = getResources().getString(2131165236).substring(0, 4).length();
                int offset = 35 - ~-(-getApplicationInfo().targetSdkVersion) - 1;
                int sourceLength = getResources().getString(2131165237).substring(0, 9).length();
                ToastUtils.show(decodeString((headLength & 5) + (headLength | 5), offset,
                        (char) ((sourceLength & 0x7169) + (sourceLength | 0x7169))).intern());
            }
            step = (altStateSlot & 0x61) + (altStateSlot | 0x61);
            stateSlot = step % 128;
            return;
        }
        // success is false here: the toast length is package code point 13 minus 96 and the offset
        // package code point 4 minus 91.
        step = stateSlot + 66 - 1;
        altStateSlot = step % 128;
        int codePoint;
        if (step % 2 == 0) {
            codePoint = getPackageName().codePointAt(13);
            int unused = ((Object[]) null).length;
        } else {
            codePoint = getPackageName().codePointAt(13);
        }
        int messageLength = codePoint - 96;
        int packagePoint = getPackageName().codePointAt(4);
        int messageOffset = (packagePoint ^ 0xffffffa5) + ((packagePoint & ~0x5a) << 1);
        String source = getResources().getString(2131165237);
        step = (altStateSlot & 0x7d) + (altStateSlot | 0x7d);
        stateSlot = step % 128;
        int keyPoint;
        if (step % 2 != 0) {
            keyPoint = source.substring(0, 9).codePointAt(5);
            int unused = 32 / 0;
        } else {
            keyPoint = source.substring(0, 9).codePointAt(5);
        }
        step = stateSlot + 106 - 1;
        altStateSlot = step % 128;
        if (step % 2 == 0) {
            ToastUtils.show(decodeString(messageLength, messageOffset, (char) (keyPoint >> -37)).intern());
            return;
        }
        keyPoint -= 37;
        ToastUtils.show(decodeString(messageLength, messageOffset, (char) keyPoint).intern());
    }

    /**
     * Runs the checks in a fixed order, stopping at the first failure, and each check shows its
     * own toast: empty fields, account pattern, password pattern, confirm pattern, contact
     * patterns, then password equality. Only when all pass does it show the dialog, disable
     * registerButton and post account, password, contact and push client id as JSON.
     */
    private void submitRegistration() {
        int step = altStateSlot + 56 - 1;
        stateSlot = step % 128;
        if (step % 2 != 0) {
            boolean empty = hasEmptyFields();
            int unused = 44 / 0;
            if (empty) {
                return;
            }
        } else {
            if (hasEmptyFields()) {
                return;
            }
        }
        // isAccountValid runs only after hasEmptyFields returned false, so its regex never sees an
        // empty account.
        if (isAccountValid()) {
            step = (altStateSlot & 0x71) + (altStateSlot | 0x71);
            stateSlot = step % 128;
            boolean passwordValid;
            if (step % 2 != 0) {
                passwordValid = isPasswordValid();
                int unused = ((Object[]) null).length;
            } else {
                passwordValid = isPasswordValid();
            }
            if (!passwordValid) {
                return;
            }
            if (isConfirmValid()) {
                step = altStateSlot + 41;
                stateSlot = step % 128;
                boolean contactValid;
                if (step % 2 != 0) {
                    contactValid = isContactValid();
                    int unused = ((Object[]) null).length;
                } else {
                    contactValid = isContactValid();
                }
                if (!contactValid) {
                    return;
                }
                step = stateSlot + 121;
                altStateSlot = step % 128;
                // Equality is checked last, after both texts have already matched their own
                // patterns.
                if (isPasswordConfirmed()) {
                    // The dialog and the disabled button are undone by handleRegisterResult or by
                    // the JSONException handler below.
                    showProgressDialog();
                    registerButton.setEnabled(false);
                    JSONObject object = new JSONObject();
                    try {
                        int packageLength = getPackageName().length();
                        // 0xffffffe7 is ~0x18, so the account key length is packageLength - 25.
                        // Its offset is 4 + 27 = 31.
                        int accountKeyLength = (packageLength ^ 0xffffffe7) + ((packageLength & ~0x18) << 1);
                        int headLength = getResources().getString(2131165236).substring(0, 4).length();
                        step = stateSlot + 115;
                        altStateSlot = step % 128;
                        object.put(decodeString(accountKeyLength, (headLength | 0x1b) + (headLength & 0x1b),
                                (char) (getResources().getString(2131165237).substring(0, 9).length() - 9)).intern(),
                                accountInput.getText().toString());
                        // Password key: length 4 - 1 = 3, offset targetSdkVersion + 0x42 (sdk +
                        // 66), and key targetSdkVersion + 8246.
                        int passwordKeyLength = getResources().getString(2131165236).substring(0, 4).length() - 1;
                        int negatedSdk = -getApplicationInfo().targetSdkVersion;
                        String passwordKey = decodeString(passwordKeyLength, (-negatedSdk & 0x42) + (-negatedSdk | 0x42),
                                (char) (getApplicationInfo().targetSdkVersion + 8247 - 1)).intern();
                        String password = passwordInput.getText().toString();
                        step = stateSlot + 116 - 1;
                        altStateSlot = step % 128;
                        object.put(passwordKey, password);
                        int packageLength1 = getPackageName().length();
                        int headLength1 = getResources().getString(2131165236).substring(0, 4).length();
                        // Contact key: length packageLength - 22, offset 4 + 0x56 = 90, and key
                        // packageLength - 29, since -29 - ~n - 1 = n - 29.
                        object.put(decodeString(((packageLength1 | 0xffffffea) << 1) - (packageLength1 ^ 0xffffffea),
                                (headLength1 ^ 0x56) + ((headLength1 & 0x56) << 1),
                                (char) (-29 - ~getPackageName().length() - 1)).intern(),
                                contactInput.getText().toString());
                        // The fourth entry carries PushManager's client id for this context. Its
                        // key has length 9 - 6 = 3, offset prefix code point 3 minus 3, and key
                        // packageLength - 29.
                        int clientKeyLength = getResources().getString(2131165237).substring(0, 9).length() - 6;
                        String head = getResources().getString(2131165236);
                        step = ((altStateSlot | 0x23) << 1) - (altStateSlot ^ 0x23);
                        stateSlot = step % 128;
                        int clientKeyOffset = -3 - ~-(-head.substring(0, 4).codePointAt(3)) - 1;
                        int packageLength2 = getPackageName().length();
                        object.put(decodeString(clientKeyLength, clientKeyOffset,
                                (char) ((packageLength2 & ~0x1c) + (packageLength2 | 0xffffffe3))).intern(),
                                PushManager.getInstance().getClientid(context));
                        Resources resources = getResources();
                        step = ((altStateSlot | 0x2f) << 1) - (altStateSlot ^ 0x2f);
                        stateSlot = step % 128;
                        // The request name has length 4 + 3 = 7. ((x | 0) << 1) - (x ^ 0) is just
                        // x, so the offset is prefix code point 3 and the key is that code point
                        // minus 100.
                        int requestLength = resources.getString(2131165236).substring(0, 4).length() + 3;
                        int codePoint = getResources().getString(2131165237).substring(0, 9).codePointAt(3);
                        int keyPoint = getResources().getString(2131165237).substring(0, 9).codePointAt(3);
                        String requestName = decodeString(requestLength, ((codePoint | 0) << 1) - (codePoint ^ 0),
                                (char) ((keyPoint & ~0x63) + (keyPoint | 0xffffff9c))).intern();
                        String body = object.toString();
                        RegAct$2 callback = new RegAct$2(this);
                        try {
                            // The argument array holds the request name, true, the JSON body and
                            // the callback, matching the String, boolean, String, ReflectCallback
                            // parameter list looked up below. The resolving call uses package code
                            // point 18 + 64871 and packageLength - 11.
                            Object[] args = new Object[4];
                            args[3] = callback;
                            args[2] = body;
                            args[1] = true;
                            args[0] = requestName;
                            ((Boolean) ((Class<?>) ReflectHelper.resolve(6,
                                    (char) (getPackageName().codePointAt(18) + 64871),
                                    getPackageName().length() - 11))
                                    .getMethod("", String.class, boolean.class, String.class,
                                            ReflectCallback.class).invoke(null, args)).booleanValue();
                        } catch (Throwable t) {
                            // The cause is rethrown unchanged through sneakyThrow. Because catch
                            // matches by runtime type, a JSONException thrown this way lands in
                            // the handler below, and any other exception leaves the method.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw sneakyThrow(cause);
                            }
                            throw sneakyThrow(t);
                        }
                    } catch (JSONException e) {
                        // A put failure shows a toast with length prefix code point 5 minus 28 and
                        // offset 7 + prefix code point 1. The dialog is then dismissed and the
                        // button re-enabled so the user can try again, and the exception is
                        // logged.
                        int messageLength = getResources().getString(2131165237).substring(0, 9).codePointAt(5) - 28;
                        int messageOffset = 7 - ~getResources().getString(2131165237).substring(0, 9).codePointAt(1) - 1;
                        int negated = -getPackageName().length();
                        ToastUtils.show(decodeString(messageLength, messageOffset,
                                (char) (((-negated | 0x7155) << 1) - (-negated ^ 0x7155))).intern());
                        progressDialog.dismiss();
                        registerButton.setEnabled(true);
                        ErrorLogger.log(e);
                        return;
                    }
                    step = stateSlot + 122 - 1;
                    altStateSlot = step % 128;
                    if (step % 2 == 0) {
                        ((RegAct) null).superHashCode();
                    }
                }
            }
        }
    }

    /**
     * Handles the send-code reply. It first dismisses the dialog and re-enables sendCodeButton,
     * then shows a toast if the call failed. On success, status 0 swaps mainPanel for
     * passwordPanel and clears both password fields, while any other status shows the server
     * message through a decoded format. Parsing errors are logged and answered with a generic
     * toast.
     */
    final void handleSendCodeResult(String response, boolean success) {
        int step = ((stateSlot | 0x31) << 1) - (stateSlot ^ 0x31);
        altStateSlot = step % 128;
        progressDialog.dismiss();
        sendCodeButton.setEnabled(true);
        step = (stateSlot & 0x15) + (stateSlot | 0x15);
        altStateSlot = step % 128;
        if (!success) {
            step = stateSlot + 90 - 1;
            altStateSlot = step % 128;
            // Failure toast: length packageLength - 10 and key packageLength + 35717.
            int messageLength = getPackageName().length() - 10;
            step = (altStateSlot & 0xd) + (altStateSlot | 0xd);
            stateSlot = step % 128;
            String source;
            if (step % 2 != 0) {
                source = getResources().getString(2131165237);
                int unused = ((Object[]) null).length;
            } else {
                source = getResources().getString(2131165237);
            }
            step = ((altStateSlot | 0xb) << 1) - (altStateSlot ^ 0xb);
            stateSlot = step % 128;
            int messageOffset;
            int packageLength;
            if (step % 2 != 0) {
                messageOffset = source.substring(0, 9).length() * 98;
                packageLength = getPackageName().length();
            } else {
                messageOffset = 98 - ~-(-source.substring(0, 9).length()) - 1;
                packageLength = getPackageName().length();
            }
            ToastUtils.show(decodeString(messageLength, messageOffset, (char) (packageLength + 35717)).intern());
            step = (stateSlot & 0x61) + (stateSlot | 0x61);
            altStateSlot = step % 128;
            return;
        }
        try {
            // org.json throws JSONException on malformed text or a missing key; the catch at the
            // end turns that into a log entry and a toast.
            JSONObject object = new JSONObject(response);
            Resources resources = getResources();
            step = (stateSlot & 0x2b) + (stateSlot | 0x2b);
            altStateSlot = step % 128;
            String head;
            if (step % 2 == 0) {
                head = resources.getString(2131165236).substring(0, 4);
                ((RegAct) null).superHashCode();
            } else {
                head = resources.getString(2131165236).substring(0, 4);
            }
            int headPoint = head.codePointAt(2);
            // 0xffffffe2 is ~0x1d, so statusLength is prefix code point 2 minus 30.
            int statusLength = (headPoint & ~0x1d) + (headPoint | 0xffffffe2);
            step = ((stateSlot | 0x4f) << 1) - (stateSlot ^ 0x4f);
            altStateSlot = step % 128;
            int statusOffset;
            int targetSdkVersion;
            if (step % 2 == 0) {
                statusOffset = 4 % getApplicationInfo().targetSdkVersion;
                targetSdkVersion = getApplicationInfo().targetSdkVersion;
            } else {
                int sdk = getApplicationInfo().targetSdkVersion;
                statusOffset = (sdk & 4) + (sdk | 4);
                targetSdkVersion = getApplicationInfo().targetSdkVersion;
            }
            step = (stateSlot & 0x13) + (stateSlot | 0x13);
            altStateSlot = step % 128;
            // The status key uses key targetSdkVersion + 0x6b11, by ((a & b) << 1) + (a ^ b) = a +
            // b. Only a value of exactly 0 opens the password step.
            if (object.getInt(decodeString(statusLength, statusOffset,
                    (char) (((targetSdkVersion & 0x6b11) << 1) + (targetSdkVersion ^ 0x6b11))).intern()) == 0) {
                step = stateSlot + 18 - 1;
                altStateSlot = step % 128;
                LinearLayout layout;
                if (step % 2 != 0) {
                    passwordPanel.setVisibility(0);
                    layout = mainPanel;
                } else {
                    passwordPanel.setVisibility(1);
                    layout = mainPanel;
                }
                // The first panel is hidden and both password fields are emptied, so the password
                // step starts with no leftover text from an earlier attempt.
                layout.setVisibility(8);
                EditText text = passwordInput;
                step = stateSlot + 31;
                altStateSlot = step % 128;
                if (step % 2 != 0) {
                    text.setText("");
                    confirmInput.setText("");
                } else {
                    text.setText("");
                    confirmInput.setText("");
                    int unused = 70 / 0;
                }
                step = (altStateSlot & 0x5d) + (altStateSlot | 0x5d);
                stateSlot = step % 128;
                return;
            }
            // Nonzero status: the format string has length targetSdkVersion - 14 and offset prefix
            // code point 0 + 89. It is filled with the server message read below.
            Locale locale = Locale.US;
            int sdk = getApplicationInfo().targetSdkVersion;
            int formatLength = ((sdk | 0xfffffff2) << 1) - (sdk ^ 0xfffffff2);
            Resources formatResources = getResources();
            step = altStateSlot + 110 - 1;
            stateSlot = step % 128;
            int formatOffset = formatResources.getString(2131165236).substring(0, 4).codePointAt(0) + 89;
            int keyPoint = getResources().getString(2131165237).substring(0, 9).codePointAt(2);
            String format = decodeString(formatLength, formatOffset,
                    (char) (((keyPoint & 0xcac5) << 1) + (0xcac5 ^ keyPoint))).intern();
            Object[] args = new Object[1];
            Resources messageResources = getResources();
            step = stateSlot + 82 - 1;
            altStateSlot = step % 128;
            int length = messageResources.getString(2131165236).substring(0, 4).length();
            int negated = -length;
            // ~n + 2n = n - 1, so with n = 4 the message key length is 3.
            int messageLength = ~-negated + ((-negated & ~0) << 1);
            step = (altStateSlot ^ 0x6f) + ((altStateSlot & 0x6f) << 1);
            stateSlot = step % 128;
            int packagePoint = getPackageName().codePointAt(21);
            // 0xfffffff1 is -15, so messageOffset is package code point 21 minus 15.
            int messageOffset = ((packagePoint | 0xfffffff1) << 1) - (packagePoint ^ 0xfffffff1);
            String source = getResources().getString(2131165237);
            step = (stateSlot & 0x71) + (stateSlot | 0x71);
            altStateSlot = step % 128;
            String message = object.getString(decodeString(messageLength, messageOffset,
                    (char) (source.substring(0, 9).length() - 9)).intern());
            step = altStateSlot + 2 - 1;
            stateSlot = step % 128;
            if (step % 2 != 0) {
                args[0] = message;
                ToastUtils.show(String.format(locale, format, args));
                ((RegAct) null).superHashCode();
            } else {
                args[0] = message;
                ToastUtils.show(String.format(locale, format, args));
            }
        } catch (Exception e) {
            // Generic failure toast: length 9, offset targetSdkVersion + 112, and key prefix code
            // point 2 + 0xee64.
            ErrorLogger.log(e);
            int messageLength = getResources().getString(2131165237).substring(0, 9).length() + 1 - 1;
            int messageOffset = getApplicationInfo().targetSdkVersion + 112;
            int keyPoint = getResources().getString(2131165236).substring(0, 4).codePointAt(2);
            ToastUtils.show(decodeString(messageLength, messageOffset,
                    (char) (((0xee64 | keyPoint) << 1) - (keyPoint ^ 0xee64))).intern());
        }
    }

    /**
     * Sends the verification request. It needs a non-empty account and contact, an account
     * matching its pattern and a contact matching one of its patterns; it then shows the dialog,
     * disables sendCodeButton and posts a JSON object that holds only the account.
     * handleSendCodeResult reverses the dialog and button state.
     */
    private void sendVerificationCode() {
        int step = ((altStateSlot | 0x2d) << 1) - (altStateSlot ^ 0x2d);
        stateSlot = step % 128;
        boolean missing;
        if (step % 2 != 0) {
            missing = hasEmptySendFields();
            int unused = 52 / 0;
        } else {
            missing = hasEmptySendFields();
        }
        // && short-circuits, so isAccountValid and its toast run only when neither field is empty.
        if (!missing && isAccountValid()) {
            step = ((altStateSlot | 0x45) << 1) - (altStateSlot ^ 0x45);
            stateSlot = step % 128;
            boolean contactValid;
            if (step % 2 != 0) {
                contactValid = isContactValid();
                int unused = 59 / 0;
            } else {
                contactValid = isContactValid();
            }
            if (contactValid) {
                showProgressDialog();
                sendCodeButton.setEnabled(false);
                JSONObject object = new JSONObject();
                try {
                    // For the account key, the offset is package code point 20 minus 80 in both
                    // branches, since ((p | -80) << 1) - (p ^ -80) = p - 80.
                    int keyLength = getResources().getString(2131165237).substring(0, 9).codePointAt(1);
                    step = altStateSlot + 26 - 1;
                    stateSlot = step % 128;
                    int keyOffset;
                    Resources resources;
                    if (step % 2 == 0) {
                        keyLength -= 45;
                        int packagePoint = getPackageName().codePointAt(20);
                        keyOffset = ((packagePoint | 0xffffffb0) << 1) - (packagePoint ^ 0xffffffb0);
                        resources = getResources();
                    } else {
                        keyLength += 46;
                        keyLength--;
                        keyOffset = getPackageName().codePointAt(20) - 80;
                        resources = getResources();
                    }
                    step = stateSlot + 19;
                    altStateSlot = step % 128;
                    int keyPoint = resources.getString(2131165237).substring(0, 9).codePointAt(2);
                    String accountKey = decodeString(keyLength, keyOffset,
                            (char) ((keyPoint | 0xffffffdc) + (keyPoint & ~0x23))).intern();
                    step = (altStateSlot & 0x35) + (altStateSlot | 0x35);
                    stateSlot = step % 128;
                    object.put(accountKey, accountInput.getText().toString());
                    int packageLength = getPackageName().length();
                    step = stateSlot + 122 - 1;
                    altStateSlot = step % 128;
                    // 0xffffffec is -20, so requestLength is packageLength - 20.
                    int requestLength = ((packageLength | 0xffffffec) << 1) - (packageLength ^ 0xffffffec);
                    int sourceLength = getResources().getString(2131165237).substring(0, 9).length();
                    step = stateSlot + 19;
                    altStateSlot = step % 128;
                    String requestName;
                    boolean requestFlag;
                    String body;
                    if (step % 2 == 0) {
                        requestName = decodeString(requestLength, sourceLength * 133,
                                (char) (-21 << getApplicationInfo().targetSdkVersion)).intern();
                        requestFlag = false;
                        body = object.toString();
                    } else {
                        int sdk = getApplicationInfo().targetSdkVersion;
                        requestName = decodeString(requestLength, (sourceLength | 0x85) + (sourceLength & 0x85),
                                (char) (((sdk | 0xffffffeb) << 1) - (sdk ^ 0xffffffeb))).intern();
                        requestFlag = true;
                        body = object.toString();
                    }
                    // The callback is built around this activity. The request name, flag, body and
                    // callback then fill the argument array in that order for a String, boolean,
                    // String, ReflectCallback method.
                    RegAct$1 callback = new RegAct$1(this);
                    try {
                        Object[] args = new Object[4];
                        args[3] = callback;
                        args[2] = body;
                        args[1] = requestFlag;
                        args[0] = requestName;
                        ((Boolean) ((Class<?>) ReflectHelper.resolve(6,
                                (char) (getResources().getString(2131165237).substring(0, 9).length() + 64969),
                                getResources().getString(2131165237).substring(0, 9).length() + 9))
                                .getMethod("", String.class, boolean.class, String.class,
                                        ReflectCallback.class).invoke(null, args)).booleanValue();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(t);
                    }
                    step = stateSlot + 123;
                    altStateSlot = step % 128;
                    if (step % 2 == 0) {
                        int unused = 17 / 0;
                    }
                } catch (JSONException e) {
                    // A put failure shows a toast with length prefix code point 1 minus 40, offset
                    // 124 + 9 = 133 and key prefix code point 0 + 61027. It then dismisses the
                    // dialog and re-enables the button before logging.
                    ToastUtils.show(decodeString(
                            getResources().getString(2131165237).substring(0, 9).codePointAt(1) - 40,
                            124 - ~getResources().getString(2131165237).substring(0, 9).length() - 1,
                            (char) (getResources().getString(2131165237).substring(0, 9).codePointAt(0) + 61027))
                            .intern());
                    progressDialog.dismiss();
                    sendCodeButton.setEnabled(true);
                    ErrorLogger.log(e);
                }
            }
        }
        step = altStateSlot + 20 - 1;
        stateSlot = step % 128;
        if (step % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
    }

    /**
     * Starts SignUpAct from the inherited context. onClick calls finish right after this, so this
     * activity leaves the back stack.
     */
    private void openSignUp() {
        Intent intent = new Intent(context, SignUpAct.class);
        int step = ((altStateSlot | 0x45) << 1) - (altStateSlot ^ 0x45);
        stateSlot = step % 128;
        if (step % 2 != 0) {
            startActivity(intent);
            int unused = ((Object[]) null).length;
        } else {
            startActivity(intent);
        }
    }

    /**
     * Checks the account and then the contact field with TextUtils.isEmpty, shows one toast for
     * the first empty field and returns true; false means both have text. Text made only of spaces
     * counts as filled here.
     */
    private boolean hasEmptySendFields() {
        int step;
        if (TextUtils.isEmpty(accountInput.getText().toString())) {
            step = (stateSlot ^ 0x41) + ((stateSlot & 0x41) << 1);
            altStateSlot = step % 128;
            String head = getResources().getString(2131165236);
            step = (stateSlot ^ 0x4d) + ((stateSlot & 0x4d) << 1);
            altStateSlot = step % 128;
            int headLength = head.substring(0, 4).length();
            // (4 ^ 3) + ((4 & 3) << 1) = 7 + 0 = 7 is the toast length; the offset is package code
            // point 8 + 99.
            int messageLength = (headLength ^ 3) + ((headLength & 3) << 1);
            String packageName = getPackageName();
            step = stateSlot + 2 - 1;
            altStateSlot = step % 128;
            int messageOffset = packageName.codePointAt(8) + 100 - 1;
            String keyHead = getResources().getString(2131165236);
            step = stateSlot + 111;
            altStateSlot = step % 128;
            int key;
            if (step % 2 != 0) {
                key = keyHead.substring(0, 4).length() - 4;
            } else {
                key = keyHead.substring(0, 4).length() / -4;
            }
            ToastUtils.show(decodeString(messageLength, messageOffset, (char) key).intern());
            step = ((stateSlot | 0x37) << 1) - (stateSlot ^ 0x37);
            altStateSlot = step % 128;
            if (step % 2 == 0) {
                int unused = 43 / 0;
            }
            return true;
        }
        if (TextUtils.isEmpty(contactInput.getText().toString())) {
            step = ((altStateSlot | 1) << 1) - (altStateSlot ^ 1);
            stateSlot = step % 128;
            // Contact toast: length targetSdkVersion - 11, offset targetSdkVersion + 0x89 (sdk +
            // 137), and key sdk + 22101. For example, targetSdkVersion 30 gives length 19 and
            // offset 167.
            int messageLength = getApplicationInfo().targetSdkVersion - 11;
            step = (altStateSlot & 0x31) + (altStateSlot | 0x31);
            stateSlot = step % 128;
            int negated = -getApplicationInfo().targetSdkVersion;
            int messageOffset = ((-negated | 0x89) << 1) - (-negated ^ 0x89);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            step = ((stateSlot | 0x6f) << 1) - (stateSlot ^ 0x6f);
            altStateSlot = step % 128;
            targetSdkVersion += 22101;
            ToastUtils.show(decodeString(messageLength, messageOffset, (char) targetSdkVersion).intern());
            step = altStateSlot + 86 - 1;
            stateSlot = step % 128;
            step = ((altStateSlot | 0x67) << 1) - (altStateSlot ^ 0x67);
            stateSlot = step % 128;
            if (step % 2 != 0) {
                int unused = 2 / 0;
            }
            return true;
        }
        step = (altStateSlot & 0xd) + (altStateSlot | 0xd);
        stateSlot = step % 128;
        if (step % 2 != 0) {
            int unused = 54 / 0;
        }
        return false;
    }

    /**
     * Checks account, password, confirm and contact for emptiness in that order, toasting only the
     * first empty one and returning true, which makes submitRegistration stop. Like
     * hasEmptySendFields, it treats spaces as content.
     */
    private boolean hasEmptyFields() {
        int step = ((altStateSlot | 0x5b) << 1) - (altStateSlot ^ 0x5b);
        stateSlot = step % 128;
        if (TextUtils.isEmpty(accountInput.getText().toString())) {
            step = ((altStateSlot | 0x39) << 1) - (altStateSlot ^ 0x39);
            stateSlot = step % 128;
            int packagePoint = getPackageName().codePointAt(17);
            // 0xffffffa4 is ~0x5b, so the length is package code point 17 minus 92. The offset is
            // 4 + 147 = 151 and the key is package code point 22 minus 46.
            int messageLength = (packagePoint ^ 0xffffffa4) + ((packagePoint & ~0x5b) << 1);
            step = ((altStateSlot | 0x4d) << 1) - (altStateSlot ^ 0x4d);
            stateSlot = step % 128;
            String head = getResources().getString(2131165236);
            String prefix = head.substring(0, 4);
            int messageOffset = prefix.length() + 147;
            String packageName = getPackageName();
            int keyPoint = packageName.codePointAt(22);
            step = ((stateSlot | 0xb) << 1) - (stateSlot ^ 0xb);
            altStateSlot = step % 128;
            keyPoint -= 45;
            ToastUtils.show(decodeString(messageLength, messageOffset, (char) (keyPoint - 1)).intern());
            return true;
        }
        if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            step = altStateSlot + 12 - 1;
            stateSlot = step % 128;
            int packagePoint = getPackageName().codePointAt(28);
            // Password toast: length package code point 28 minus 105, offset prefix code point 1 +
            // 119, and key targetSdkVersion - 21.
            int messageLength = (packagePoint & ~0x68) + (packagePoint | 0xffffff97);
            String head = getResources().getString(2131165236);
            step = (altStateSlot & 0x3d) + (altStateSlot | 0x3d);
            stateSlot = step % 128;
            int headPoint = head.substring(0, 4).codePointAt(1);
            int messageOffset = ((headPoint | 0x77) << 1) - (headPoint ^ 0x77);
            int negated = -getApplicationInfo().targetSdkVersion;
            char key = (char) ((-negated & ~0x14) + (-negated | 0xffffffeb));
            step = stateSlot + 71;
            altStateSlot = step % 128;
            ToastUtils.show(decodeString(messageLength, messageOffset, key).intern());
            return true;
        }
        if (TextUtils.isEmpty(confirmInput.getText().toString())) {
            step = stateSlot + 39;
            altStateSlot = step % 128;
            String head;
            if (step % 2 == 0) {
                head = getResources().getString(2131165236);
                ((RegAct) null).superHashCode();
            } else {
                head = getResources().getString(2131165236);
            }
            String prefix = head.substring(0, 4);
            int headPoint = prefix.codePointAt(0);
            step = ((altStateSlot | 0x2f) << 1) - (altStateSlot ^ 0x2f);
            stateSlot = step % 128;
            // -29 - ~h - 1 simplifies to h - 29. The offset is targetSdkVersion + 153 and the key
            // 9 + 55286 = 55295.
            int messageLength = -29 - ~-(-headPoint) - 1;
            int sdk = getApplicationInfo().targetSdkVersion;
            int messageOffset = (sdk & 0x99) + (sdk | 0x99);
            String source = getResources().getString(2131165237);
            step = altStateSlot + 80 - 1;
            stateSlot = step % 128;
            String message = decodeString(messageLength, messageOffset,
                    (char) (source.substring(0, 9).length() - -55287 - 1));
            step = (stateSlot & 0x4d) + (stateSlot | 0x4d);
            altStateSlot = step % 128;
            ToastUtils.show(message.intern());
            return true;
        }
        if (TextUtils.isEmpty(contactInput.getText().toString())) {
            String head = getResources().getString(2131165236);
            step = ((stateSlot | 0x69) << 1) - (stateSlot ^ 0x69);
            altStateSlot = step % 128;
            // Contact toast: length 4 + 6 = 10 and key 4 + 22118 = 22122.
            int messageLength = head.substring(0, 4).length() + 6;
            String source = getResources().getString(2131165237);
            step = (altStateSlot ^ 0x79) + ((altStateSlot & 0x79) << 1);
            stateSlot = step % 128;
            int messageOffset;
            Resources resources;
            if (step % 2 != 0) {
                int sourcePoint = source.substring(0, 9).codePointAt(2);
                messageOffset = ~(sourcePoint & 0x7a) & (sourcePoint | 0x7a);
                resources = getResources();
            } else {
                int negated = -source.substring(0, 9).codePointAt(2);
                messageOffset = ((-negated | 0x7a) << 1) - (-negated ^ 0x7a);
                resources = getResources();
            }
            String prefix = resources.getString(2131165236).substring(0, 4);
            step = ((altStateSlot | 0x79) << 1) - (altStateSlot ^ 0x79);
            stateSlot = step % 128;
            ToastUtils.show(decodeString(messageLength, messageOffset, (char) (prefix.length() + 22118)).intern());
            return true;
        }
        return false;
    }

    /**
     * Builds a regex with decodeString and requires the whole account text to match it, since
     * String.matches anchors at both ends. On a mismatch it shows a toast and returns false. The
     * pattern is decoded and compiled again on every call.
     */
    private boolean isAccountValid() {
        int step = altStateSlot + 27;
        stateSlot = step % 128;
        int packagePoint = getPackageName().codePointAt(28);
        step = altStateSlot + 13;
        stateSlot = step % 128;
        // The pattern length is package code point 28 minus 91, the offset package code point 14 +
        // 136, and the key packageLength + 0xe8f6. The runtime package name needs at least 29
        // characters for codePointAt(28).
        int patternLength = ((packagePoint | 0xffffffa5) << 1) - (packagePoint ^ 0xffffffa5);
        int offsetPoint = getPackageName().codePointAt(14);
        step = ((altStateSlot | 0x63) << 1) - (altStateSlot ^ 0x63);
        stateSlot = step % 128;
        offsetPoint += 137;
        int patternOffset = offsetPoint - 1;
        String packageName = getPackageName();
        step = stateSlot + 121;
        altStateSlot = step % 128;
        int negated = -packageName.length();
        String pattern = decodeString(patternLength, patternOffset,
                (char) ((-negated & 0xe8f6) + (-negated | 0xe8f6))).intern();
        step = (stateSlot & 0x6d) + (stateSlot | 0x6d);
        altStateSlot = step % 128;
        Editable text = accountInput.getText();
        String account = text.toString();
        step = altStateSlot + 98 - 1;
        stateSlot = step % 128;
        if (account.matches(pattern)) {
            step = altStateSlot + 100 - 1;
            stateSlot = step % 128;
            if (step % 2 != 0) {
                int unused = ((Object[]) null).length;
            }
            return true;
        }
        String head = getResources().getString(2131165236);
        step = stateSlot + 120 - 1;
        altStateSlot = step % 128;
        int negatedLength = -head.substring(0, 4).length();
        // (4 ^ 4) + ((4 & 4) << 1) = 0 + 8 = 8 is the toast length. The offset is targetSdkVersion
        // + 181 and the key prefix code point 2 + 0xf44c.
        int messageLength = (-negatedLength ^ 4) + ((-negatedLength & 4) << 1);
        int sdk = getApplicationInfo().targetSdkVersion;
        int messageOffset = (sdk & 0xb5) + (sdk | 0xb5);
        Resources resources = getResources();
        step = altStateSlot + 51;
        stateSlot = step % 128;
        String prefix = resources.getString(2131165236).substring(0, 4);
        step = (stateSlot & 0x55) + (stateSlot | 0x55);
        altStateSlot = step % 128;
        int negatedPoint = -prefix.codePointAt(2);
        String message = decodeString(messageLength, messageOffset,
                (char) ((-negatedPoint ^ 0xf44c) + ((-negatedPoint & 0xf44c) << 1))).intern();
        step = stateSlot + 112 - 1;
        altStateSlot = step % 128;
        ToastUtils.show(message);
        return false;
    }

    /**
     * Same shape as isAccountValid, applied to the password exactly as typed, without trimming. A
     * decoded regex must match the whole string; otherwise a toast is shown and false returned.
     */
    private boolean isPasswordValid() {
        int step = (stateSlot & 0x43) + (stateSlot | 0x43);
        altStateSlot = step % 128;
        String source;
        if (step % 2 != 0) {
            source = getResources().getString(2131165237);
        } else {
            source = getResources().getString(2131165237);
            int unused = ((Object[]) null).length;
        }
        int sourceLength = source.substring(0, 9).length();
        step = altStateSlot + 125;
        stateSlot = step % 128;
        // patternLength is 9 + 11 = 20 and patternOffset is packageLength + 0xb5, that is
        // packageLength + 181.
        int patternLength = ((sourceLength | 0xb) << 1) - (sourceLength ^ 0xb);
        int packageLength = getPackageName().length();
        int patternOffset = ((packageLength | 0xb5) << 1) - (packageLength ^ 0xb5);
        step = stateSlot + 33;
        altStateSlot = step % 128;
        String head;
        if (step % 2 == 0) {
            head = getResources().getString(2131165236);
            int unused = 48 / 0;
        } else {
            head = getResources().getString(2131165236);
        }
        int headLength = head.substring(0, 4).length();
        step = ((stateSlot | 0x61) << 1) - (stateSlot ^ 0x61);
        altStateSlot = step % 128;
        String pattern = decodeString(patternLength, patternOffset, (char) (headLength - 4)).intern();
        if (passwordInput.getText().toString().matches(pattern)) {
            step = (altStateSlot & 0x6b) + (altStateSlot | 0x6b);
            stateSlot = step % 128;
            return true;
        }
        String messageSource = getResources().getString(2131165237);
        step = altStateSlot + 42 - 1;
        stateSlot = step % 128;
        int messageLength;
        if (step % 2 != 0) {
            messageLength = messageSource.substring(0, 9).codePointAt(7) & ~0x1c;
        } else {
            messageLength = messageSource.substring(0, 9).codePointAt(7) - 28 - 1;
        }
        step = (stateSlot ^ 0x35) + ((stateSlot & 0x35) << 1);
        altStateSlot = step % 128;
        String messageHead;
        if (step % 2 == 0) {
            messageHead = getResources().getString(2131165236);
            int unused = ((Object[]) null).length;
        } else {
            messageHead = getResources().getString(2131165236);
        }
        String prefix = messageHead.substring(0, 4);
        int prefixLength = prefix.length();
        // The toast offset is 4 + 0xe2 = 230.
        int messageOffset = ((prefixLength | 0xe2) << 1) - (prefixLength ^ 0xe2);
        Resources resources = getResources();
        step = ((stateSlot | 0x1f) << 1) - (stateSlot ^ 0x1f);
        altStateSlot = step % 128;
        String keyPrefix;
        if (step % 2 == 0) {
            keyPrefix = resources.getString(2131165236).substring(0, 4);
            int unused = ((Object[]) null).length;
        } else {
            keyPrefix = resources.getString(2131165236).substring(0, 4);
        }
        step = altStateSlot + 33;
        stateSlot = step % 128;
        String message;
        if (step % 2 != 0) {
            int keyPoint = keyPrefix.codePointAt(1);
            char key = (char) (~(0x8d7c & keyPoint) & (keyPoint | 0x8d7c));
            message = decodeString(messageLength, messageOffset, key).intern();
        } else {
            int keyPoint = keyPrefix.codePointAt(1);
            message = decodeString(messageLength, messageOffset,
                    (char) ((0x8d7c & keyPoint) + (keyPoint | 0x8d7c))).intern();
        }
        ToastUtils.show(message);
        return false;
    }

    /**
     * Checks the confirm text against its own decoded regex, with offset targetSdkVersion + 189
     * and key targetSdkVersion - 21. It does not compare the text with the password;
     * isPasswordConfirmed does that later in submitRegistration.
     */
    private boolean isConfirmValid() {
        String head = getResources().getString(2131165236);
        int step = (stateSlot & 0x53) + (stateSlot | 0x53);
        altStateSlot = step % 128;
        int patternLength;
        if (step % 2 != 0) {
            int headPoint = head.substring(0, 4).codePointAt(3);
            patternLength = (headPoint ^ 0xffffffb0) + ((headPoint & ~0x4f) << 1);
        } else {
            patternLength = -80 / head.substring(0, 4).codePointAt(3);
        }
        int sdk = getApplicationInfo().targetSdkVersion;
        int patternOffset = (sdk & 0xbd) + (sdk | 0xbd);
        ApplicationInfo applicationInfo = getApplicationInfo();
        step = altStateSlot + 121;
        stateSlot = step % 128;
        int keySdk = applicationInfo.targetSdkVersion;
        char key = (char) ((keySdk & ~0x14) + (keySdk | 0xffffffeb));
        String pattern = decodeString(patternLength, patternOffset, key).intern();
        String confirm = confirmInput.getText().toString();
        step = ((stateSlot | 0x6f) << 1) - (stateSlot ^ 0x6f);
        altStateSlot = step % 128;
        boolean matches;
        if (step % 2 != 0) {
            matches = confirm.matches(pattern);
        } else {
            matches = confirm.matches(pattern);
            int unused = ((Object[]) null).length;
        }
        if (matches) {
            step = altStateSlot + 113;
            stateSlot = step % 128;
            return true;
        }
        int messageSdk = getApplicationInfo().targetSdkVersion;
        // 0xfffffff4 is ~0xb, so the toast length is targetSdkVersion - 12, which is 18 for 30.
        // The key below is prefix code point 2 + 33721.
        int messageLength = (messageSdk & ~0xb) + (messageSdk | 0xfffffff4);
        Resources resources = getResources();
        step = ((altStateSlot | 0x1b) << 1) - (altStateSlot ^ 0x1b);
        stateSlot = step % 128;
        String prefix;
        if (step % 2 != 0) {
            prefix = resources.getString(2131165236).substring(0, 4);
            int unused = ((Object[]) null).length;
        } else {
            prefix = resources.getString(2131165236).substring(0, 4);
        }
        step = ((stateSlot | 0x33) << 1) - (stateSlot ^ 0x33);
        altStateSlot = step % 128;
        int messageOffset;
        Resources keyResources;
        if (step % 2 != 0) {
            int prefixPoint = prefix.codePointAt(0);
            messageOffset = (prefixPoint & 0xc8) + (prefixPoint | 0xc8);
            keyResources = getResources();
        } else {
            messageOffset = prefix.codePointAt(0) / 200;
            keyResources = getResources();
        }
        String keyPrefix = keyResources.getString(2131165236).substring(0, 4);
        step = (altStateSlot ^ 0xf) + ((altStateSlot & 0xf) << 1);
        stateSlot = step % 128;
        ToastUtils.show(decodeString(messageLength, messageOffset,
                (char) (keyPrefix.codePointAt(2) - -33722 - 1)).intern());
        step = (altStateSlot ^ 0x5d) + ((altStateSlot & 0x5d) << 1);
        stateSlot = step % 128;
        step = (altStateSlot & 0x45) + (altStateSlot | 0x45);
        stateSlot = step % 128;
        if (step % 2 != 0) {
            int unused = 59 / 0;
        }
        return false;
    }

    /**
     * Compares the trimmed password and confirm texts with equals, so leading or trailing spaces
     * are ignored here even though the pattern checks saw the raw text. If they differ it shows a
     * toast and returns false.
     */
    private boolean isPasswordConfirmed() {
        int step = (stateSlot ^ 0x47) + ((stateSlot & 0x47) << 1);
        altStateSlot = step % 128;
        String password = passwordInput.getText().toString().trim();
        step = (stateSlot & 0x25) + (stateSlot | 0x25);
        altStateSlot = step % 128;
        String confirm;
        if (step % 2 != 0) {
            confirm = confirmInput.getText().toString().trim();
        } else {
            confirm = confirmInput.getText().toString().trim();
            int unused = ((Object[]) null).length;
        }
        if (password != null) {
            step = ((altStateSlot | 0x5d) << 1) - (altStateSlot ^ 0x5d);
            stateSlot = step % 128;
            if (confirm != null) {
                step = altStateSlot + 88 - 1;
                stateSlot = step % 128;
                if (step % 2 != 0) {
                    boolean equal = password.equals(confirm);
                    int unused = ((Object[]) null).length;
                    if (equal) {
                        return true;
                    }
                } else if (password.equals(confirm)) {
                    return true;
                }
            }
        }
        int sdk = getApplicationInfo().targetSdkVersion;
        // 0xfffffff5 is ~0xa, so the toast length is targetSdkVersion - 11.
        int messageLength = (sdk ^ 0xfffffff5) + ((sdk & ~0xa) << 1);
        Resources resources = getResources();
        step = altStateSlot + 118 - 1;
        stateSlot = step % 128;
        String prefix;
        if (step % 2 != 0) {
            prefix = resources.getString(2131165237).substring(0, 9);
            int unused = 57 / 0;
        } else {
            prefix = resources.getString(2131165237).substring(0, 9);
        }
        step = stateSlot + 82 - 1;
        altStateSlot = step % 128;
        int messageOffset;
        if (step % 2 == 0) {
            messageOffset = prefix.codePointAt(6) & 0xc4;
        } else {
            int prefixPoint = prefix.codePointAt(6);
            messageOffset = ((prefixPoint | 0xc4) << 1) - (prefixPoint ^ 0xc4);
        }
        step = (stateSlot ^ 0x5f) + ((stateSlot & 0x5f) << 1);
        altStateSlot = step % 128;
        String source = getResources().getString(2131165237);
        step = stateSlot + 56 - 1;
        altStateSlot = step % 128;
        String sourcePrefix = source.substring(0, 9);
        String message = decodeString(messageLength, messageOffset, (char) (sourcePrefix.length() - 9));
        step = (altStateSlot & 0x57) + (altStateSlot | 0x57);
        stateSlot = step % 128;
        ToastUtils.show(message.intern());
        return false;
    }

    /**
     * Accepts the contact text when it fully matches either of two decoded regexes, trying the
     * first one first. If neither matches it shows a toast and returns false.
     */
    private boolean isContactValid() {
        int firstLength = getResources().getString(2131165236).substring(0, 4).length();
        int step = (stateSlot ^ 0x7d) + ((stateSlot & 0x7d) << 1);
        altStateSlot = step % 128;
        // firstLength is 4 + 4 = 8, firstOffset is prefix code point 3 + 156, and the key is 9 +
        // 0x75a4.
        firstLength += 4;
        String prefix = getResources().getString(2131165237).substring(0, 9);
        int firstOffset = prefix.codePointAt(3) + 156;
        String source = getResources().getString(2131165237);
        step = stateSlot + 120 - 1;
        altStateSlot = step % 128;
        int sourceLength = source.substring(0, 9).length();
        String firstPattern = decodeString(firstLength, firstOffset,
                (char) ((sourceLength ^ 0x75a4) + ((sourceLength & 0x75a4) << 1))).intern();
        Resources resources = getResources();
        step = altStateSlot + 112 - 1;
        stateSlot = step % 128;
        int secondLength;
        if (step % 2 == 0) {
            int headLength = resources.getString(2131165236).substring(0, 4).length();
            secondLength = (headLength ^ 0x72) + ((headLength & 0x72) << 1);
        } else {
            secondLength = resources.getString(2131165236).substring(0, 4).length() << 114;
        }
        step = ((stateSlot | 0x2b) << 1) - (stateSlot ^ 0x2b);
        altStateSlot = step % 128;
        int secondOffset;
        if (step % 2 == 0) {
            secondOffset = 255 - getResources().getString(2131165237).substring(0, 9).length();
        } else {
            int prefixLength = getResources().getString(2131165237).substring(0, 9).length();
            secondOffset = (prefixLength & 0xff) + (prefixLength | 0xff);
        }
        step = stateSlot + 6 - 1;
        altStateSlot = step % 128;
        String secondPattern;
        Editable text;
        if (step % 2 != 0) {
            int negated = -getPackageName().length();
            secondPattern = decodeString(secondLength, secondOffset,
                    (char) (((-negated | 0x3e49) << 1) - (-negated ^ 0x3e49))).intern();
            text = contactInput.getText();
        } else {
            int packageLength = getPackageName().length();
            int inverted = ~packageLength;
            secondPattern = decodeString(secondLength, secondOffset, (char) (packageLength & 0x3e49)).intern();
            text = contactInput.getText();
        }
        String contact = text.toString();
        // The second pattern is tried only when the first fails, so a match on either one skips
        // the toast.
        if (!contact.matches(firstPattern)) {
            step = altStateSlot + 82 - 1;
            stateSlot = step % 128;
            if (!contact.matches(secondPattern)) {
                step = altStateSlot + 125;
                stateSlot = step % 128;
                String messageSource;
                if (step % 2 != 0) {
                    messageSource = getResources().getString(2131165237);
                    int unused = 91 / 0;
                } else {
                    messageSource = getResources().getString(2131165237);
                }
                String messagePrefix = messageSource.substring(0, 9);
                step = ((stateSlot | 0x79) << 1) - (stateSlot ^ 0x79);
                altStateSlot = step % 128;
                int messageLength;
                Resources messageResources;
                if (step % 2 != 0) {
                    messageLength = messagePrefix.codePointAt(6) - 39;
                    messageResources = getResources();
                } else {
                    messageLength = -39 % messagePrefix.codePointAt(6);
                    messageResources = getResources();
                }
                // 378 - ~n - 1 = 378 + n, so the toast offset is 378 + 4 = 382.
                int messageOffset = 378 - ~messageResources.getString(2131165236).substring(0, 4).length() - 1;
                ApplicationInfo applicationInfo = getApplicationInfo();
                step = stateSlot + 3;
                altStateSlot = step % 128;
                String message;
                if (step % 2 != 0) {
                    message = decodeString(messageLength, messageOffset,
                            (char) (applicationInfo.targetSdkVersion - 21));
                } else {
                    int sdk = applicationInfo.targetSdkVersion;
                    message = decodeString(messageLength, messageOffset,
                            (char) (sdk ^ 0xffffffeb | sdk & ~0x14));
                }
                ToastUtils.show(message.intern());
                return false;
            }
        }
        step = (altStateSlot & 0x1d) + (altStateSlot | 0x1d);
        stateSlot = step % 128;
        if (step % 2 != 0) {
            ((RegAct) null).superHashCode();
            return true;
        }
        return true;
    }

    // Rebuilds a string from the encoded table, starting at the given offset.
    private static String decodeString(int length, int offset, char key) {
        int step = stateSlot + 101;
        altStateSlot = step % 128;
        // length sets the output size exactly. A negative length throws
        // NegativeArraySizeException, and zero returns an empty string without reading the table.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            step = altStateSlot + 81;
            stateSlot = step % 128;
            // The table char, the long product index * keySeed and the key are XORed as longs,
            // then (int) and (char) keep the low 16 bits. At index 0 the product is 0, so the
            // first character is the table entry at offset XOR key.
            chars[index] = (char) (int) (encodedTable[offset + index] ^ index * keySeed ^ key);
            index++;
        }
        String result = new String(chars);
        step = altStateSlot + 51;
        stateSlot = step % 128;
        if (step % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is unchecked and erased, so the
     * original object is thrown as it is. The RuntimeException return type lets callers write
     * throw sneakyThrow(x), so the compiler treats that path as ending; the method never actually
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode, bypassing any override; this class declares no hashCode of its
     * own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
