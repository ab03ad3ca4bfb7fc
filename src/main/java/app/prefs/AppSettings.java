package app.prefs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.LogoutEvent;
import common.DateUtils;
import common.UserStatusEvent;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.BaseFragment;
import top.a1024bytes.mockloc.settings.activity.AccountInfoAct;
import top.a1024bytes.mockloc.settings.activity.BuyingAct;
import top.a1024bytes.mockloc.settings.activity.SettingAct;
import top.a1024bytes.mockloc.settings.activity.SignUpAct;

/**
 * The mine tab: the account and the way to every settings screen. Its rows are the children of
 * mine_rows, told apart by position: the account, buying VIP, the settings screen.
 */
public class AppSettings extends BaseFragment {
    private static final int ROW_ACCOUNT = 0;
    private static final int ROW_BUYING = 1;
    private static final int ROW_SETTINGS = 2;

    private TextView nameText;
    private TextView vipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    protected void setupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameText = (TextView) findView(R.id.mine_name);
        vipText = (TextView) findView(R.id.mine_vip);
        ViewGroup rows = (ViewGroup) findView(R.id.mine_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).setOnClickListener(ClickListener.create(this, i));
        }
    }

    @Override
    protected void initData() {
        showAccount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStatus(UserStatusEvent event) {
        showAccount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        showAccount();
    }

    private void showAccount() {
        UserAccount.UserInfo info = UserAccount.\u02cb();
        nameText.setText(info == null ? getString(R.string.mine_login) : info.name);
        vipText.setText(describeVip(info));
    }

    /**
     * @return the user's VIP state as the account screens show it; empty when nobody is logged in
     */
    public static String describeVip(UserAccount.UserInfo info) {
        if (info == null) {
            return "";
        }
        if (!info.isValid()) {
            return "未开通会员";
        }
        return "会员到期：" + DateUtils.format("yyyy-MM-dd", info.expireTime * 1000L);
    }

    static void handleClick(AppSettings owner, int position, View v) {
        boolean loggedIn = UserAccount.\u02bb();
        Class<?> target;
        switch (position) {
            case ROW_ACCOUNT:
                target = loggedIn ? AccountInfoAct.class : SignUpAct.class;
                break;
            case ROW_BUYING:
                target = loggedIn ? BuyingAct.class : SignUpAct.class;
                break;
            case ROW_SETTINGS:
                target = SettingAct.class;
                break;
            default:
                return;
        }
        owner.startActivity(new Intent(owner.context, target));
    }

    /**
     * Stores a switch's state under the setting key that the switch carries as its tag.
     */
    static void handleCheckedChange(CompoundButton button, boolean isChecked) {
        StringHelper.setBoolean(String.valueOf(button.getTag()), isChecked);
    }
}
