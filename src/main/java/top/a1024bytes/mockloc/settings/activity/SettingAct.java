/*
 * Drives the settings screen: initViews finds the rows, asks a reflectively resolved static method
 * whether to hide six of them, and makes this activity the click listener for nine rows, while
 * initData writes the version label. onClick routes each row id to a screen, the upgrade check,
 * the exit dialog or the membership transfer. Three rows first read a boolean from another
 * reflective call and send the user to SignUpAct with a toast when it is false. The transfer runs
 * in order: showLoading creates and shows loadingDialog, a request goes out with
 * SettingActTransferCallback, and handleTransferResult later dismisses that same dialog, parses
 * the JSON reply and hands the updated UserInfo to a reflectively resolved static method.
 * Reflection failures are unwrapped and rethrown unchecked by sneakyThrow.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;
import app.prefs.DeviceCodeUtil;
import app.prefs.ErrorLogger;
import app.prefs.LoadingDialog;
import app.prefs.ReflectCallback;
import app.prefs.ReflectHelper;
import app.prefs.ToastUtils;
import app.prefs.UserAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;
import util.DeviceInfoHelper;

public class SettingAct extends TopNavBarAct implements View.OnClickListener {

    private View avatarView;
    private TextView statusText;
    private View vipView;
    private View upgradeView;
    private View aboutView;
    private View logoutView;
    /**
     * Built on the first showExitDialog call and reused afterward; unlike the other fields it is
     * package-private.
     */
    ClickAction exitDialog;
    private View faqView;
    private View accountView;
    private View loginView;
    private View contactView;
    /**
     * Created lazily by showLoading and dismissed in handleTransferResult, so a result should only
     * be handled after showLoading has run.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_settings;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        avatarView = findView(R.id.avatarView);
        vipView = findView(R.id.vipView);
        upgradeView = findView(R.id.upgradeView);
        logoutView = findView(R.id.logoutView);
        faqView = findView(R.id.faqView);
        accountView = findView(R.id.accountView);
        contactView = findView(R.id.contactView);
        aboutView = findView(R.id.aboutView);
        loginView = findView(R.id.loginView);

        statusText = (TextView) findView(R.id.statusText);

        boolean hideExtras;
        try {
            hideExtras = (Boolean) ((Class<?>) ReflectHelper.resolve(6, (char) (this.getPackageName().length() - 29),
                    this.getPackageName().codePointAt(21) - 3)).getMethod("\u02cb").invoke(null);
        } catch (Throwable t) {
            // Method.invoke wraps whatever the target throws in InvocationTargetException; taking
            // getCause rethrows the target's own exception, and when there is no cause, as with
            // NoSuchMethodException from getMethod, the caught throwable itself is rethrown. Every
            // reflective call below follows the same pattern.
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
        // The contact, about and avatar rows keep the listeners bound below, but a GONE view takes
        // no taps, so those cases in onClick become unreachable while the flag is true.
        if (hideExtras) {
            contactView.setVisibility(View.GONE);
            aboutView.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
            findView(R.id.exitAppView).setVisibility(View.GONE);
            findView(R.id.enterAppStore).setVisibility(View.GONE);
            findView(R.id.enterPlayStore).setVisibility(View.GONE);
        }

        bindClickListeners();
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        // The literal is the Chinese word for settings.
        return "设置";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Produces "v" followed by the version name, so a version name of 2.1.0 shows as v2.1.0 in
        // statusText.
        StringBuilder builder = new StringBuilder();
        String ver = builder.append("v").append(DeviceInfoHelper.getVersionName()).toString();
        statusText.setText(ver);
        refreshTitle();
    }

    /**
     * The exit and store rows found in initViews get no listener here; only these nine ids reach
     * onClick.
     */
    private void bindClickListeners() {
        loginView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        vipView.setOnClickListener(this);
        upgradeView.setOnClickListener(this);
        faqView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        accountView.setOnClickListener(this);
        contactView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall out of the switch with no action.
        switch (v.getId()) {
            case R.id.vipView: {
                boolean loggedIn;
                try {
                    loggedIn = (Boolean) ((Class<?>) ReflectHelper.resolve(6,
                            (char) (this.getResources().getString(R.string.hint_credits).substring(0, 9).codePointAt(6) - 50),
                            this.getResources().getString(R.string.hint_tip).substring(0, 4).codePointAt(3) - 28))
                            .getMethod("\u02bb").invoke(null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw sneakyThrow(cause != null ? cause : t);
                }
                if (loggedIn) {
                    transferMembership();
                } else {
                    openSignUp();
                    ToastUtils.show("请先登录.");
                }
                break;
            }
            case R.id.upgradeView:
                checkUpgrade();
                break;
            case R.id.loginView: {
                boolean loggedIn;
                try {
                    loggedIn = (Boolean) ((Class<?>) ReflectHelper.resolve(6,
                            (char) (this.getResources().getString(R.string.hint_tip).substring(0, 4).length() - 4),
                            this.getPackageName().length() + 43)).getMethod("\u02bb").invoke(null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw sneakyThrow(cause != null ? cause : t);
                }
                // True leads to openAccountInfo, which repeats the same kind of check before
                // starting AccountInfoAct.
                if (loggedIn) {
                    openAccountInfo();
                } else {
                    openSignUp();
                    ToastUtils.show("请先登录.");
                }
                break;
            }
            case R.id.avatarView: {
                boolean loggedIn;
                try {
                    loggedIn = (Boolean) ((Class<?>) ReflectHelper.resolve(6, (char) (this.getPackageName().length() - 29),
                            this.getPackageName().codePointAt(2) - 40)).getMethod("\u02bb").invoke(null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw sneakyThrow(cause != null ? cause : t);
                }
                // The test is inverted here, but the outcome matches the other rows: false goes to
                // sign-up, true to AccountPointsAct.
                if (!loggedIn) {
                    openSignUp();
                    ToastUtils.show("请先登录.");
                } else {
                    openAccountPoints();
                }
                break;
            }
            case R.id.logoutView:
                showExitDialog();
                break;
            case R.id.faqView:
                openFaq();
                break;
            case R.id.contactView:
                openContactUs();
                break;
            case R.id.accountView:
                openAdvSettings();
                break;
            case R.id.aboutView:
                openAboutUs();
                break;
        }
    }

    /**
     * Each open helper starts one activity with an explicit Intent built from the base class's
     * context field and passes no extras.
     */
    private void openSignUp() {
        Intent intent = new Intent(context, SignUpAct.class);
        startActivity(intent);
    }

    private void openAdvSettings() {
        Intent intent = new Intent(context, AdvSettingAct.class);
        startActivity(intent);
    }

    private void openContactUs() {
        Intent intent = new Intent(context, ContactUsAct.class);
        startActivity(intent);
    }

    private void openAboutUs() {
        Intent intent = new Intent(context, AboutUsAct.class);
        startActivity(intent);
    }

    private void openAccountPoints() {
        Intent intent = new Intent(context, AccountPointsAct.class);
        startActivity(intent);
    }

    private void openFaq() {
        Intent intent = new Intent(context, FAQAct.class);
        startActivity(intent);
    }

    private void openAccountInfo() {
        boolean loggedIn;
        try {
            loggedIn = (Boolean) ((Class<?>) ReflectHelper.resolve(6,
                    (char) (this.getResources().getString(R.string.hint_credits).substring(0, 9).codePointAt(2) - 36),
                    this.getPackageName().length() + 43)).getMethod("\u02bb").invoke(null);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
        // Checked again here, so a false result only toasts and returns; unlike the onClick
        // branches it does not open SignUpAct.
        if (!loggedIn) {
            ToastUtils.show("请先登录.");
            return;
        }
        Intent intent = new Intent(context, AccountInfoAct.class);
        startActivity(intent);
    }

    private void checkUpgrade() {
        // The whole upgrade check is delegated to Bugly's Beta.checkUpgrade.
        Beta.checkUpgrade();
    }

    private void showExitDialog() {
        // Later calls reuse the same dialog and its listeners and only show it again.
        if (null == exitDialog) {
            exitDialog = new ClickAction(context);
            exitDialog.setTitleText(R.string.hint_exit_app);
            exitDialog.setMessageText(R.string.hint_exit_implicit);
            // The button only closes the dialog and the footer exits, so they are labelled so.
            exitDialog.setButtonText(R.string.cancel);
            exitDialog.setFooterText(R.string.setting_exit_app);
            exitDialog.bindClickListener();
            View footer = exitDialog.getFooter();
            // A footer click runs the exit sequence in SettingActExitListener.
            footer.setOnClickListener(new SettingActExitListener(this));
        }
        exitDialog.show();
    }

    /**
     * Sends name, token and device code as JSON under "codebind". The reply reaches
     * handleTransferResult on the UI thread through SettingActTransferCallback.
     */
    private void transferMembership() {
        UserAccount.UserInfo info;
        try {
            info = (UserAccount.UserInfo) ((Class<?>) ReflectHelper.resolve(6,
                    (char) (this.getResources().getString(R.string.hint_credits).substring(0, 9).codePointAt(2) - 36),
                    this.getResources().getString(R.string.hint_credits).substring(0, 9).codePointAt(7) + 36))
                    .getMethod("\u02cb").invoke(null);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
        // A null UserInfo ends the transfer before any dialog or request, so nothing needs
        // dismissing.
        if (null == info) {
            return;
        }

        try {
            // The dialog must be up before the request, since handleTransferResult dismisses it on
            // every outcome.
            showLoading("权限转移中...");
            JSONObject jo = new JSONObject();
            jo.put("name", info.name);
            jo.put("token", info.token);
            jo.put("code", DeviceCodeUtil.getDeviceCode());
            String params = jo.toString();
            // The callback keeps a reference to this activity so the reply can be routed to
            // handleTransferResult.
            SettingActTransferCallback cb = new SettingActTransferCallback(this);
            try {
                ((Class<?>) ReflectHelper.resolve(6, (char) (this.getPackageName().length() + 64949),
                        this.getResources().getString(R.string.hint_credits).substring(0, 9).codePointAt(8) - 82))
                        .getMethod("\u02ca", String.class, boolean.class, String.class, ReflectCallback.class)
                        .invoke(null, "codebind", false, params, cb);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            handleTransferResult(null, false);
        }
    }

    final void handleTransferResult(String msg, boolean success) {
        // Dismissed first so it closes on every outcome, including the JSON error path below.
        loadingDialog.dismiss();
        // A false success, including the null msg passed from transferMembership's catch, ends
        // with the poor-network toast without parsing anything.
        if (!success) {
            ToastUtils.show("当前网络状况较差，请稍后再试");
            return;
        }
        try {
            UserAccount.UserInfo info;
            try {
                info = (UserAccount.UserInfo) ((Class<?>) ReflectHelper.resolve(6,
                        (char) (this.getResources().getString(R.string.hint_credits).substring(0, 9).codePointAt(4) - 47),
                        this.getPackageName().length() + 43)).getMethod("\u02cb").invoke(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
            // A reply of {"status":0,"isvip":1,"exptime":123,"flag":2} sets VIP true, expireTime
            // 123 and flag 2; status 3 with msg "x" instead toasts the transfer-failed text with x
            // appended.
            JSONObject jo = new JSONObject(msg);
            if (jo.getInt("status") != 0) {
                ToastUtils.show(String.format(Locale.US, "转移失败，%s", jo.getString("msg")));
            } else {
                // Only an isvip of exactly 1 counts as VIP; 0 or any other number sets it false.
                boolean isVip = jo.getInt("isvip") == 1;
                info.setVip(isVip);
                info.expireTime = jo.getLong("exptime");
                // flag is optional; when it is absent the object keeps its previous flag.
                if (jo.has("flag")) {
                    info.flag = jo.getInt("flag");
                }
                // The updated object is passed to a static method taking UserInfo before the title
                // refresh and success toast.
                try {
                    ((Class<?>) ReflectHelper.resolve(6,
                            (char) (this.getResources().getString(R.string.hint_credits).substring(0, 9).length() - 9),
                            getPackageName().length() + 43))
                            .getMethod("\u02cb", UserAccount.UserInfo.class).invoke(null, info);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw sneakyThrow(cause != null ? cause : t);
                }
                refreshTitle();
                ToastUtils.show("会员权限转移成功");
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * One dialog is reused, set non-cancelable so back presses and outside touches cannot close it
     * while the request runs; only the message changes per call.
     */
    private void showLoading(String msg) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    private void refreshTitle() {
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler accepts throwing any
        // checked throwable; the cast is erased, so the original throwable propagates unchanged.
        // Callers write throw sneakyThrow(...) so the compiler sees that branch end, although the
        // method itself never returns.
        throw (T) thrown;
    }

}
