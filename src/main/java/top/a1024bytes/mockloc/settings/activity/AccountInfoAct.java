package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppSettings;
import app.prefs.ErrorLogger;
import app.prefs.LoadingDialog;
import app.prefs.ReflectCallback;
import app.prefs.ServerApi;
import app.prefs.ToastUtils;
import app.prefs.UserAccount;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import common.UserStatusEvent;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The logged-in account: name and VIP time, and its four server calls, each from its own row.
 * The contact and the e-mail address are changed in one-field dialogs (modifyinfo, replies
 * through AccountInfoContactCallback and AccountInfoEmailCallback to handleInfoResult), the
 * password in a three-field dialog (modifypwd, AccountInfoPasswordCallback), and logging out
 * needs no dialog (logout, AccountInfoLogoutCallback). Each dialog hides its fields' cursors
 * when it closes (its DismissListener).
 */
public class AccountInfoAct extends TopNavBarAct implements View.OnClickListener {
    private TextView nameText;
    private TextView vipText;
    private Dialog contactDialog;
    private Dialog emailDialog;
    private Dialog passwordDialog;
    private EditText contactInput;
    private EditText emailInput;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private LoadingDialog loadingDialog;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_account_info);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        nameText = (TextView) findView(R.id.info_name);
        vipText = (TextView) findView(R.id.info_vip);
        findView(R.id.info_contact).setOnClickListener(this);
        findView(R.id.info_email).setOnClickListener(this);
        findView(R.id.info_password).setOnClickListener(this);
        findView(R.id.info_logout).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UserAccount.UserInfo info = UserAccount.\u02cb();
        nameText.setText(info == null ? "" : info.name);
        vipText.setText(AppSettings.describeVip(info));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_contact:
                if (contactDialog == null) {
                    contactDialog = fieldDialog(R.layout.dialog_edit_info,
                            new AccountInfoContactDismissListener(this));
                    contactInput = (EditText) contactDialog.findViewById(R.id.edit_input);
                    contactInput.setHint(R.string.info_contact_hint);
                    contactDialog.findViewById(R.id.edit_confirm).setOnClickListener(view ->
                            modifyInfo("contact", contactInput, new AccountInfoContactCallback(this)));
                }
                contactDialog.show();
                break;
            case R.id.info_email:
                if (emailDialog == null) {
                    emailDialog = fieldDialog(R.layout.dialog_edit_info,
                            new AccountInfoEmailDismissListener(this));
                    emailInput = (EditText) emailDialog.findViewById(R.id.edit_input);
                    emailInput.setHint(R.string.info_email_hint);
                    emailDialog.findViewById(R.id.edit_confirm).setOnClickListener(view ->
                            modifyInfo("email", emailInput, new AccountInfoEmailCallback(this)));
                }
                emailDialog.show();
                break;
            case R.id.info_password:
                if (passwordDialog == null) {
                    passwordDialog = fieldDialog(R.layout.dialog_edit_password,
                            new AccountInfoPasswordDismissListener(this));
                    oldPasswordInput = (EditText) passwordDialog.findViewById(R.id.edit_old_password);
                    newPasswordInput = (EditText) passwordDialog.findViewById(R.id.edit_new_password);
                    confirmPasswordInput = (EditText) passwordDialog.findViewById(R.id.edit_confirm_password);
                    passwordDialog.findViewById(R.id.edit_password_confirm).setOnClickListener(view -> modifyPassword());
                }
                passwordDialog.show();
                break;
            case R.id.info_logout:
                send("logout", new JSONObject(), new AccountInfoLogoutCallback(this));
                break;
        }
    }

    private Dialog fieldDialog(int layoutId, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setOnDismissListener(onDismiss);
        return dialog;
    }

    private void modifyInfo(String key, EditText input, ReflectCallback callback) {
        String value = input.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            ToastUtils.show("请输入新的内容");
            return;
        }
        try {
            send("modifyinfo", new JSONObject().put(key, value), callback);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }

    private void modifyPassword() {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            ToastUtils.show("请输入原密码和新密码");
            return;
        }
        if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
            ToastUtils.show("两次输入的新密码不一致");
            return;
        }
        try {
            send("modifypwd", new JSONObject().put("oldpwd", oldPassword).put("newpwd", newPassword),
                    new AccountInfoPasswordCallback(this));
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Sends the request's fields with the account's name and token under the action.
     */
    private void send(String action, JSONObject params, ReflectCallback callback) {
        UserAccount.UserInfo info = UserAccount.\u02cb();
        try {
            params.put("name", info.name);
            params.put("token", info.token);
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage("请稍候...");
        loadingDialog.show();
        ServerApi.\u02ca(action, false, params.toString(), callback);
    }

    /**
     * Shows a reply's msg; true when its status is 0. No reply at all (success false) gets the
     * network toast.
     */
    private boolean showReply(boolean success, String reply) {
        loadingDialog.dismiss();
        if (!success) {
            ToastUtils.show("当前网络状况较差，请稍后再试");
            return false;
        }
        try {
            JSONObject jo = new JSONObject(reply);
            ToastUtils.show(jo.getString("msg"));
            return jo.getInt("status") == 0;
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * A contact (email false) or e-mail (email true) change came back.
     */
    private void handleInfoResult(boolean success, boolean email, String reply) {
        if (showReply(success, reply)) {
            (email ? emailDialog : contactDialog).dismiss();
        }
    }

    private void handlePasswordResult(boolean success, String reply) {
        if (showReply(success, reply)) {
            passwordDialog.dismiss();
        }
    }

    /**
     * The server took the logout (its reply is not read): the stored user is removed.
     */
    private void handleLogoutResult(boolean success) {
        loadingDialog.dismiss();
        if (!success) {
            ToastUtils.show("当前网络状况较差，请稍后再试");
            return;
        }
        UserAccount.\u02ce();
        EventBus.getDefault().post(new UserStatusEvent());
        ToastUtils.show("已退出登录");
        finish();
    }

    static EditText getContactInput(AccountInfoAct act) {
        return act.contactInput;
    }

    static EditText getEmailInput(AccountInfoAct act) {
        return act.emailInput;
    }

    static EditText getOldPasswordInput(AccountInfoAct act) {
        return act.oldPasswordInput;
    }

    static EditText getNewPasswordInput(AccountInfoAct act) {
        return act.newPasswordInput;
    }

    static EditText getConfirmPasswordInput(AccountInfoAct act) {
        return act.confirmPasswordInput;
    }

    static void onInfoReply(AccountInfoAct act, boolean success, boolean email, String reply) {
        act.handleInfoResult(success, email, reply);
    }

    static void onPasswordReply(AccountInfoAct act, boolean success, String reply) {
        act.handlePasswordResult(success, reply);
    }

    static void onLogoutReply(AccountInfoAct act, boolean success) {
        act.handleLogoutResult(success);
    }
}
