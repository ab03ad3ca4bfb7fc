/*
 * Fetches the account's points balance and shows it. initData builds a JSON body from the account
 * name and token, shows a loading dialog and sends the request with an AccountPointsCallback. That
 * callback's tasks later call showMessage, which closes the same dialog and then shows a toast or
 * fills pointsText. showMessage therefore needs initData to have created loadingDialog and
 * initViews to have found pointsText.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ErrorLogger;
import app.prefs.LoadingDialog;
import app.prefs.ServerApi;
import app.prefs.ToastUtils;
import app.prefs.UserAccount;

import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * The logged-in account's points. On opening it asks the server (querypoints); the reply reaches
 * showMessage on the UI thread through AccountPointsCallback.
 */
public class AccountPointsAct extends TopNavBarAct {
    private TextView pointsText;
    private LoadingDialog loadingDialog;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_account_points);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_points;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        pointsText = (TextView) findView(R.id.points_value);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UserAccount.UserInfo info = UserAccount.\u02cb();
        try {
            JSONObject jo = new JSONObject();
            jo.put("name", info.name);
            jo.put("token", info.token);
            // The dialog is created only after both puts succeed, so a JSONException leaves
            // loadingDialog null and sends no request.
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setMessage("正在查询积分...");
            loadingDialog.show();
            ServerApi.\u02ca("querypoints", false, jo.toString(), new AccountPointsCallback(this));
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Shows the reply: the points on status 0, else its msg; no reply at all (success false)
     * gets the network toast.
     */
    static void showMessage(AccountPointsAct act, String reply, boolean success) {
        // Dismissed first so the dialog closes on every path, including the early returns and a
        // parse error.
        act.loadingDialog.dismiss();
        if (!success) {
            ToastUtils.show("当前网络状况较差，请稍后再试");
            return;
        }
        try {
            JSONObject jo = new JSONObject(reply);
            // A missing status, msg or points key throws JSONException, which is logged and leaves
            // the text unchanged.
            if (jo.getInt("status") != 0) {
                ToastUtils.show(jo.getString("msg"));
                return;
            }
            // For example, {"status":0,"points":42} shows "42".
            act.pointsText.setText(String.valueOf(jo.getInt("points")));
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }
}
