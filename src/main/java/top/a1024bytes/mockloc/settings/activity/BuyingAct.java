package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;
import app.prefs.ErrorLogger;
import app.prefs.HideAppStore;
import app.prefs.LoadingDialog;
import app.prefs.MessageDialog;
import app.prefs.ServerApi;
import app.prefs.UserAccount;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import common.UserStatusEvent;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Buying VIP time: the time to buy, then a channel (Alipay, WeChat, QQ). A payment app that this
 * app hides cannot pay, so choosing a channel first asks to stop hiding it ($10, $9, $7), which
 * then send the pay request (HideAppTask). The reply comes back through $1: paid shows the
 * success dialog ($2), anything else the reason with a retry ($6, ShowDialogTask) or give-up ($8).
 */
public class BuyingAct extends TopNavBarAct implements View.OnClickListener {
    private RadioGroup planGroup;
    private LoadingDialog loadingDialog;
    private MessageDialog paidDialog;
    /** The last pay request sent, for a retry. */
    AppRequest pendingRequest;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_buying);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buying;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        planGroup = (RadioGroup) findView(R.id.buying_plans);
        findView(R.id.buying_alipay).setOnClickListener(this);
        findView(R.id.buying_wechat).setOnClickListener(this);
        findView(R.id.buying_qq).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickAction dialog = new ClickAction(context);
        dialog.setTitleText("提示");
        dialog.setButtonText("继续支付");
        dialog.getFooter().setOnClickListener(view -> dialog.dismiss());
        switch (v.getId()) {
            case R.id.buying_alipay:
                dialog.setMessageText("支付宝被隐藏时无法完成支付，支付前将取消对支付宝的隐藏。");
                dialog.getButton().setOnClickListener(new BuyingAct$10(this, dialog));
                break;
            case R.id.buying_wechat:
                dialog.setMessageText("微信被隐藏时无法完成支付，支付前将取消对微信的隐藏。");
                dialog.getButton().setOnClickListener(new BuyingAct$9(this, dialog));
                break;
            case R.id.buying_qq:
                dialog.setMessageText("QQ被隐藏时无法完成支付，支付前将取消对QQ的隐藏。");
                dialog.getButton().setOnClickListener(new BuyingAct$7(this, dialog));
                break;
            default:
                return;
        }
        dialog.show();
    }

    void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * Sends the pay request; the reply reaches BuyingAct$1.
     */
    void sendPay(AppRequest request) {
        pendingRequest = request;
        ServerApi.\u02ca("pay", false, request.toJson(), new BuyingAct$1(this));
    }

    /**
     * The VIP time chosen on the screen.
     */
    static String access$4100(BuyingAct act) {
        switch (act.planGroup.getCheckedRadioButtonId()) {
            case R.id.buying_plan_year:
                return "year";
            case R.id.buying_plan_quarter:
                return "quarter";
            default:
                return "month";
        }
    }

    /**
     * Stops hiding the payment app targetPkg; ownPkg is stored as the one that changed it.
     */
    static void access$4200(BuyingAct act, String targetPkg, String ownPkg) {
        HideAppStore.updateEntryState(targetPkg, false, ownPkg);
    }

    /**
     * Paid: the success dialog, whose button reloads the account and closes the screen.
     */
    static void access$4300(BuyingAct act) {
        act.loadingDialog.dismiss();
        act.paidDialog = new MessageDialog(act);
        act.paidDialog.setTitle("开通成功");
        act.paidDialog.setMessage("会员已开通，感谢你的支持。");
        act.paidDialog.getConfirmButton().setOnClickListener(new BuyingAct$2(act, act.paidDialog));
        act.paidDialog.show();
    }

    /**
     * Not paid (the server's reason) or no reply: the reason, with a retry and a give-up.
     */
    static void access$4400(BuyingAct act, String message) {
        act.loadingDialog.dismiss();
        ClickAction dialog = new ClickAction(act);
        dialog.setTitleText("支付未完成");
        dialog.setMessageText(message);
        dialog.setButtonText("重新尝试");
        dialog.setFooterText("放弃支付");
        dialog.getButton().setOnClickListener(new BuyingAct$6(act, dialog));
        dialog.getFooter().setOnClickListener(new BuyingAct$8(act, dialog));
        dialog.show();
    }

    /**
     * After a purchase: tells the screens that show the account to read it again.
     */
    static void access$3600(BuyingAct act) {
        EventBus.getDefault().post(new UserStatusEvent());
    }

    static Dialog access$3700(BuyingAct act) {
        return act.paidDialog;
    }

    /**
     * Gives up the pending pay request.
     */
    static void access$3900(BuyingAct act) {
        act.pendingRequest = null;
    }

    /**
     * A pay request: the channel and the VIP time, for the logged-in account.
     */
    class AppRequest {
        final String channel;
        final String plan;

        AppRequest(String channel, String plan) {
            this.channel = channel;
            this.plan = plan;
        }

        String toJson() {
            JSONObject jo = new JSONObject();
            UserAccount.UserInfo info = UserAccount.\u02cb();
            try {
                if (info != null) {
                    jo.put("name", info.name);
                    jo.put("token", info.token);
                }
                jo.put("channel", channel);
                jo.put("plan", plan);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
            return jo.toString();
        }
    }

    /**
     * Sends a pay request once the payment app is no longer hidden.
     */
    class HideAppTask extends AsyncTask<Void, Void, Void> {
        private final AppRequest request;

        HideAppTask(AppRequest request) {
            this.request = request;
        }

        @Override
        protected void onPreExecute() {
            showLoading("正在提交订单...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            sendPay(request);
            return null;
        }
    }

    /**
     * Sends the pending pay request again, with the loading dialog showing.
     */
    class ShowDialogTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            showLoading("正在重新提交订单...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            sendPay(pendingRequest);
            return null;
        }
    }
}
