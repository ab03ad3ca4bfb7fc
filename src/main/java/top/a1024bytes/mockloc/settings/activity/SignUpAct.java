package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ErrorLogger;
import app.prefs.LoadingDialog;
import app.prefs.ServerApi;
import app.prefs.ToastUtils;
import app.prefs.UserAccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import common.UserStatusEvent;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Logging in with an account on the app's server. The title bar's action button opens
 * registration; the link below the form opens the find-password page. The server's reply reaches
 * onSignUpResult on the UI thread through SignUpActLoginCallback.
 */
public class SignUpAct extends TopNavBarAct implements View.OnClickListener {
    private EditText nameInput;
    private EditText passwordInput;
    private LoadingDialog loadingDialog;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_sign_up);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.sign_up_register);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        nameInput = (EditText) findView(R.id.sign_up_name);
        passwordInput = (EditText) findView(R.id.sign_up_password);
        getActionButton().setOnClickListener(this);
        findView(R.id.sign_up_login).setOnClickListener(this);
        findView(R.id.sign_up_find_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == getActionButton()) {
            startActivity(new Intent(context, RegAct.class));
        } else if (v.getId() == R.id.sign_up_find_pwd) {
            startActivity(new Intent(context, AccountFindPwdAct.class));
        } else if (v.getId() == R.id.sign_up_login) {
            login();
        }
    }

    /**
     * Sends name and password as JSON under "login".
     */
    private void login() {
        String name = nameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入账号和密码");
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("name", name);
            jo.put("password", password);
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.setMessage("正在登录...");
            loadingDialog.show();
            ServerApi.\u02ca("login", false, jo.toString(), new SignUpActLoginCallback(this));
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Handles the login reply: status 0 with name, token, isvip, exptime and an optional flag is
     * stored as the logged-in user; another status is shown with its msg; no reply at all
     * (success false) gets the network toast.
     */
    final void onSignUpResult(String result, boolean success) {
        loadingDialog.dismiss();
        if (!success) {
            ToastUtils.show("当前网络状况较差，请稍后再试");
            return;
        }
        try {
            JSONObject jo = new JSONObject(result);
            if (jo.getInt("status") != 0) {
                ToastUtils.show(jo.getString("msg"));
                return;
            }
            UserAccount.UserInfo info = new UserAccount.UserInfo();
            info.name = jo.getString("name");
            info.token = jo.getString("token");
            info.setVip(jo.getInt("isvip") == 1);
            info.expireTime = jo.getLong("exptime");
            if (jo.has("flag")) {
                info.flag = jo.getInt("flag");
            }
            UserAccount.\u02cb(info);
            EventBus.getDefault().post(new UserStatusEvent());
            ToastUtils.show("登录成功");
            finish();
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }
}
