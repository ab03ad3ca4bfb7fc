/*
 * Main screen of the app: it hosts four tab fragments in one container and restores the selected
 * tab after recreation. On start it either shows a one-time tip (first launch) or runs a check
 * chain that ends in a restart prompt, an account query or a background load task. On each resume
 * it may show a progress dialog for a running backup, which EventBus events then update and
 * dismiss. Most steps call classes and methods that ReflectHelper.resolve looks up at run time,
 * and wrap every failure so the underlying exception reaches the caller unchanged.
 */
package top.a1024bytes.mockloc.home.activity;

import app.prefs.ToastUtils;
import app.prefs.MessageDialog;
import util.DeviceInfoHelper;
import app.prefs.ReflectHelper;
import app.prefs.ReflectCallback;
import app.prefs.RouteListFragment;
import app.prefs.BackgroundTasks;
import app.prefs.DeviceCodeUtil;
import app.prefs.Shell;
import app.prefs.Analytics;
import app.prefs.FragmentChangeManager;
import app.prefs.StringHelper;
import app.prefs.UserAccount;
import app.prefs.RebootDialog;
import app.prefs.ProgressMessageDialog;
import app.prefs.HomeFragment;
import app.prefs.LoadingDialog;
import app.prefs.ClickAction;
import app.prefs.BackupUpdateEvent;
import app.prefs.BackupHideEvent;
import common.StopBackupEvent;
import app.prefs.ErrorLogger;
import app.prefs.AppSettings;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.base.BaseAct;
import top.a1024bytes.mockloc.settings.activity.BuyingAct;
import top.a1024bytes.mockloc.settings.activity.ContactUsAct;
import top.a1024bytes.mockloc.settings.activity.FAQAct;
import top.a1024bytes.mockloc.settings.activity.SignUpAct;
import top.a1024bytes.mockloc.settings.service.BackupService;

public class MainAct extends BaseAct implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = MainAct.class.getSimpleName();
    /**
     * Bundle key for the tag of the visible fragment; onSaveInstanceState writes it and initViews
     * reads it back.
     */
    private static final String KEY_CURRENT_FRAGMENT = "currentFragment";
    LoadingDialog loadingDialog;
    RebootDialog rootDialog;
    /**
     * Created lazily by showBackupDialog and reused; the EventBus subscribers and onDestroy check
     * it for null because no backup may ever have been shown.
     */
    ProgressMessageDialog backupDialog;
    public RadioGroup navGroup;
    private FragmentManager fragmentManager;
    /**
     * Tag restored from saved state, or null on a fresh start; restoreFragment compares it against
     * fragment class names to pick the tab.
     */
    private String currentFragment;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registers this activity with the application instance before any view work.
        MyApp.instance.trackActivity(this);

        currentFragment = (savedInstanceState == null ? null : savedInstanceState.getString(KEY_CURRENT_FRAGMENT));
        navGroup = (RadioGroup) findView(R.id.nav_group);
        fragmentManager = getFragmentManager();
        loadingDialog = new LoadingDialog(this);
        // The loading dialog cannot be dismissed by the user, so it stays up until code closes it;
        // showRebootUpdateDialog relies on it already existing here.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // restoreFragment runs before bindTabListener so that its navGroup.check calls do not fire
        // onCheckedChanged and switch the same fragment a second time.
        restoreFragment();
        bindTabListener();
        // Registration is needed for the @Subscribe methods below to receive backup events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 首次启动时展示使用小技巧
        if (StringHelper.isFirstLaunch()) {
            // The first-launch report goes out before the tip is shown; its own failures are
            // swallowed, so they cannot block the tip.
            reportFirstLaunch();
            MessageDialog infoDialog = new MessageDialog(context);
            // 用户必须要通过点确定的方式才能关闭dialog
            infoDialog.setCancelable(false);
            infoDialog.setTitle("使用小技巧");
            infoDialog.setMessage(getString(R.string.app_use_tip));
            infoDialog.getConfirmButton().setText("朕知道了");
            // Only the confirm button can close this dialog, and its handler goes on to
            // showRebootUpdateDialog, as onTipConfirmed does, so first launches reach the same
            // check chain, just later.
            infoDialog.getConfirmButton().setOnClickListener(ProxyClickListener.create(this, infoDialog));
            infoDialog.show();
            // Returning here defers showRebootUpdateDialog until the tip is confirmed, so the
            // check chain never runs twice on first launch.
            return;
        }

        // 其他情况走下面方法
        showRebootUpdateDialog();
    }

    /**
     * Builds the dialog once and reuses it; onRootHelpClick reads rootDialog directly, so it is
     * non-null only after this method has run at least once.
     */
    private void showRootDialog() {
        if (null == rootDialog) {
            rootDialog = new RebootDialog(context);
            rootDialog.getConfirmView().setOnClickListener(MainActTapListener.create(this));
        }
        rootDialog.show();
    }

    private void restoreFragment() {
        // An empty or missing tag means a fresh start: the home fragment is shown and no radio
        // button is checked here, so the layout's own default selection stays.
        if (TextUtils.isEmpty(currentFragment)) {
            FragmentChangeManager.getInstance().switchFragment(HomeFragment.class,
                    R.id.main_content, fragmentManager);
        } else if (currentFragment.equals(((Class) ReflectHelper.resolve(6,
                (char) (getPackageName().length() + 1408), getPackageName().length() + 61)).getName())) {
            // The first branch compares against a fragment class looked up through
            // ReflectHelper.resolve and shows that same class under the mutation tab; any unknown
            // tag falls through to the home tab at the end.
            navGroup.check(R.id.nav_mutation);
            FragmentChangeManager.getInstance().switchFragment((Class) ReflectHelper.resolve(6,
                    (char) (getResources().getString(2131165237).substring(0, 9).codePointAt(5) + 1400),
                    getPackageName().length() + 61),
                    R.id.main_content, fragmentManager);
        } else if ((currentFragment.equals(RouteListFragment.class.getName()))) {
            navGroup.check(R.id.nav_routes);
            FragmentChangeManager.getInstance().switchFragment(RouteListFragment.class,
                    R.id.main_content, fragmentManager);
        } else if ((currentFragment.equals(AppSettings.class.getName()))) {
            navGroup.check(R.id.nav_mine);
            FragmentChangeManager.getInstance().switchFragment(AppSettings.class,
                    R.id.main_content, fragmentManager);
        } else {
            navGroup.check(R.id.nav_home);
            FragmentChangeManager.getInstance().switchFragment(HomeFragment.class,
                    R.id.main_content, fragmentManager);
        }
    }

    /**
     * Every call below runs inside one outer try, so any failure, checked or not, leaves onResume
     * through rethrow after super.onResume has run.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();

            // On first launch this whole block is skipped and only the backup check below runs.
            if (!StringHelper.isFirstLaunch()) {
                Object o;
                try {
                    o = ((Class) ReflectHelper.resolve(6, (char) (getPackageName().length() + 48357),
                            getResources().getString(2131165236).substring(0, 4).length() + 50))
                            .getMethod("\u02cf", null).invoke(null, null);
                } catch (Throwable thrown) {
                    // Reflective calls wrap the callee's exception, so the cause is thrown when
                    // present; otherwise the throwable itself is rethrown. Every reflective step
                    // in this class repeats this pattern.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                boolean ready;
                try {
                    ready = (Boolean) ((Class) ReflectHelper.resolve(6, (char) (getPackageName().length() + 48357),
                            getResources().getString(2131165237).substring(0, 9).length() + 45))
                            .getMethod("\u02cb", null).invoke(o, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // An early return here also skips the backup-service check at the end of onResume,
                // so the backup dialog is not shown on this resume.
                if (!ready) {
                    return;
                }

                // 这里的失败不影响后面对备份服务的检查
                try {
                    boolean done;
                    try {
                        done = (Boolean) ((Class) ReflectHelper.resolve(6,
                                (char) (getResources().getString(2131165237).substring(0, 9).codePointAt(1) - 49),
                                getPackageName().length() - 5)).getMethod("\u02ce", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Only when the first reflective check returns false are the next two calls
                    // made; the boolean result of the second is discarded.
                    if (!done) {
                        Object o1;
                        try {
                            o1 = ((Class) ReflectHelper.resolve(6,
                                    (char) (getResources().getString(2131165237).substring(0, 9).length() + 48377),
                                    getResources().getString(2131165236).substring(0, 4).codePointAt(1) + 5))
                                    .getMethod("\u02cf", null).invoke(null, null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        try {
                            ((Boolean) ((Class) ReflectHelper.resolve(6,
                                    (char) (getResources().getString(2131165236).substring(0, 4).codePointAt(2) + 48350),
                                    getResources().getString(2131165236).substring(0, 4).length() + 50))
                                    .getMethod("\u02ca", null).invoke(o1, null)).booleanValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                } catch (Throwable ignored) {
                }
            }

            // The class name of BackupService is passed to a resolved static method, whose boolean
            // answer decides whether the progress dialog appears.
            String backupSrv = BackupService.class.getName();
            boolean isRunning;
            try {
                Object[] os = {backupSrv};
                isRunning = (Boolean) ((Class) ReflectHelper.resolve(6,
                        (char) (getResources().getString(2131165236).substring(0, 4).length() - 4),
                        getPackageName().codePointAt(25) + 68)).getMethod("\u02cf", String.class).invoke(null, os);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (isRunning) {
                showBackupDialog();
            }
        } catch (Throwable t) {
            // rethrow never returns; the throw only tells the compiler that this path ends here.
            throw rethrow(t);
        }
    }

    /**
     * The running backup's dialog, with "停止备份"; shown on resume and once a backup starts.
     */
    void showBackupDialog() {
        // Lazily built once; the dialog is non-cancelable, so it closes only through
        // hideBackupDialog or onDestroy, while the action button posts a stop request via
        // onStopBackupClick.
        if (null == backupDialog) {
            backupDialog = new ProgressMessageDialog(this);
            backupDialog.setProgressText("正在进行全息备份", false);
            backupDialog.setCancelable(false);
            backupDialog.getActionButton().setText("停止备份");
            backupDialog.getActionButton().setOnClickListener(MainClickListener.create(this));
        }
        backupDialog.show();
    }

    /**
     * Decides whether the restart prompt is shown, in two branches. When the first resolved check
     * is ready, it returns true if a resolved integer is below the manifest meta-data value
     * TXQ.MKV (default 0) or a SecurityException mentions "incorrect interface", and false
     * otherwise. When not ready, the result of a separate resolved static check is returned.
     */
    private boolean hasRoot() {
        try {
            Object o;
            try {
                o = ((Class) ReflectHelper.resolve(6,
                        (char) (getResources().getString(2131165237).substring(0, 9).length() + 48377),
                        getResources().getString(2131165237).substring(0, 9).codePointAt(4) + 7))
                        .getMethod("\u02cf", null).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            boolean ready;
            try {
                ready = (Boolean) ((Class) ReflectHelper.resolve(6,
                        (char) (getResources().getString(2131165236).substring(0, 4).length() + 48382),
                        getResources().getString(2131165237).substring(0, 9).length() + 45))
                        .getMethod("\u02cb", null).invoke(o, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (ready) {
                try {
                    Object o1;
                    try {
                        o1 = ((Class) ReflectHelper.resolve(6, (char) (getPackageName().codePointAt(3) + 48340),
                                getResources().getString(2131165236).substring(0, 4).length() + 50))
                                .getMethod("\u02cf", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int intValue;
                    try {
                        intValue = (Integer) ((Class) ReflectHelper.resolve(6,
                                (char) (getResources().getString(2131165237).substring(0, 9).codePointAt(1) + 48337),
                                getResources().getString(2131165236).substring(0, 4).length() + 50))
                                .getMethod("\u02cb\u0971", null).invoke(o1, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // With the default of 0, any non-negative value from the call above yields
                    // false here, e.g. 3 < 0 is false, so the method returns false.
                    if (intValue < DeviceInfoHelper.getManifestMetaDataInt("TXQ.MKV", 0)) {
                        return true;
                    }
                } catch (SecurityException se) {
                    // Only a SecurityException is caught in this branch; a null message or any
                    // other text falls through to return false, and other exceptions leave through
                    // rethrow.
                    String message = se.getMessage();
                    if (null != message && message.contains("incorrect interface")) {
                        return true;
                    }
                }
                return false;
            }

            boolean result;
            try {
                result = (Boolean) ((Class) ReflectHelper.resolve(6,
                        (char) (getResources().getString(2131165236).substring(0, 4).codePointAt(1) - 49),
                        getPackageName().length() - 5)).getMethod("\u0971", null).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (result) return true;
            return false;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * check and perform the app restart action
     */
    final void showRebootUpdateDialog() {
        // Three outcomes, in this order: if hasRoot is true, the restart dialog is shown and
        // nothing else runs; otherwise a resolved readiness check picks checkAccount when ready,
        // or the loading dialog plus runLoadTask when not.
        try {
            if (hasRoot()) {
                ClickAction dialog = new ClickAction(context);
                dialog.setCancelable(false);
                dialog.setTitleText("重启更新");
                dialog.setMessageText("还差最后一步，只需要重启手机，即可更新到最新版本。");
                dialog.setButtonText("现在重启");
                dialog.setFooterText("暂不重启");
                // The footer and the retry or reboot button get separate listeners;
                // dismissAndFinish has the matching (activity, dialog, view) shape for a footer
                // that closes both the dialog and the activity.
                dialog.getFooter().setOnClickListener(ConfirmClickListener.create(this, dialog));
                dialog.getButton().setOnClickListener(MainActClickListener.create(this));
                dialog.show();
                return;
            }

            Object o;
            try {
                o = ((Class) ReflectHelper.resolve(6, (char) (getPackageName().length() + 48357),
                        getPackageName().codePointAt(24) - 43)).getMethod("\u02cf", null).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            boolean ready;
            try {
                ready = ((Boolean) ((Class) ReflectHelper.resolve(6, (char) (getPackageName().codePointAt(2) + 48274),
                        getResources().getString(2131165236).substring(0, 4).length() + 50))
                        .getMethod("\u02cb", null).invoke(o, null)).booleanValue();
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (ready) {
                checkAccount();
            } else {
                // Needs loadingDialog from initViews; this method only shows it, and
                // getLoadingDialog exposes it so code outside the instance can close it later.
                loadingDialog.setMessage("正在加载中...");
                loadingDialog.show();
                runLoadTask();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same two-button layout as the restart prompt, but the main button retries through
     * RootRetryClickListener, which gets the dialog so it can act on it.
     */
    final void showRootFailDialog() {
        ClickAction dialog = new ClickAction(this);
        dialog.setCancelable(false);
        dialog.setTitleText("获取ROOT权限失败");
        dialog.setMessageText("手机似乎已经存在ROOT权限，但是我们没有获取到，请先查看ROOT工具中是否给予了天下任我行权限。如果出现ROOT工具中没有天下任我行的记录，可以点击再次尝试。");
        dialog.setButtonText("再次尝试");
        dialog.setFooterText("取消");
        dialog.getFooter().setOnClickListener(ConfirmClickListener.create(this, dialog));
        dialog.getButton().setOnClickListener(new RootRetryClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Builds a task object through a resolved constructor taking (Context,
     * BackgroundTasks.Callback), then calls its execute method. LoadTaskCallback holds this
     * activity and receives the outcome.
     */
    private void runLoadTask() {
        try {
            LoadTaskCallback callback = new LoadTaskCallback(this);
            Object task;
            try {
                Object[] os = {context, callback};
                task = ((Class) ReflectHelper.resolve(6, (char) (getPackageName().length() + 65449),
                        getPackageName().codePointAt(5) - 49))
                        .getDeclaredConstructor(Context.class, BackgroundTasks.Callback.class).newInstance(os);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                // The empty Void array is wrapped in an Object[] so that invoke passes it as the
                // single varargs parameter of execute, instead of spreading it as invoke's own
                // argument list.
                Object[] os = {new Void[0]};
                ((Class) ReflectHelper.resolve(6, (char) (getPackageName().length() + 65449),
                        getPackageName().length() - 29)).getMethod("execute", Object[].class).invoke(task, os);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Works like runLoadTask with BackupTaskCallback, but calls an extra resolved method with true
     * on the task; it has to come before execute so the setting is in place when the task starts.
     */
    public final void startBackup() {
        try {
            BackupTaskCallback callback = new BackupTaskCallback(this);
            Object task;
            try {
                Object[] os = {context, callback};
                task = ((Class) ReflectHelper.resolve(6,
                        (char) (getResources().getString(2131165236).substring(0, 4).length() + 65474),
                        getPackageName().codePointAt(9) - 98))
                        .getDeclaredConstructor(Context.class, BackgroundTasks.Callback.class).newInstance(os);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                // A boolean argument is declared as boolean.class in getMethod, so the autoboxed
                // Boolean in this array matches the primitive parameter.
                Object[] os = {true};
                ((Class) ReflectHelper.resolve(6,
                        (char) (getResources().getString(2131165236).substring(0, 4).codePointAt(0) + 39852),
                        getPackageName().length() + 1)).getMethod("\u02cf", boolean.class).invoke(task, os);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                // Same varargs wrapping as in runLoadTask; the task is not kept in a field, so
                // nothing in this class can cancel it later.
                Object[] os = {new Void[0]};
                ((Class) ReflectHelper.resolve(6,
                        (char) (getResources().getString(2131165237).substring(0, 9).codePointAt(4) + 39842),
                        getResources().getString(2131165237).substring(0, 9).codePointAt(2) - 6))
                        .getMethod("execute", Object[].class).invoke(task, os);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * 打开购买特权界面
     */
    private void openBuyingPage() {
        startActivity(new Intent(context, BuyingAct.class));
    }

    /**
     * 打开注册界面
     */
    private void openSignUpPage() {
        startActivity(new Intent(context, SignUpAct.class));
    }

    /**
     * 打开联系我们界面
     */
    private void openContactUsPage() {
        startActivity(new Intent(context, ContactUsAct.class));
        // Unlike the other two page openers, this one also finishes the main activity, so going
        // back from the contact page does not return here.
        finish();
    }

    /**
     * 查询用户信息
     */
    private void queryUser() {
        // Gets out early when a resolved availability check is false. Otherwise it builds a JSON
        // body with the user's name and token and hands it with the request name "userquery" to a
        // resolved static sender; UserQueryCallback receives the reply.
        try {
            boolean available;
            try {
                available = (Boolean) ((Class) ReflectHelper.resolve(6, (char) (getPackageName().length() - 29),
                        getPackageName().length() + 43)).getMethod("\u02ca", null).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (!available) {
                return;
            }

            try {
                UserAccount.UserInfo userInfo;
                try {
                    userInfo = (UserAccount.UserInfo) ((Class) ReflectHelper.resolve(6,
                            (char) (getPackageName().length() - 29), getPackageName().length() + 43))
                            .getMethod("\u02cb", null).invoke(null, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Only a JSONException from building the body is caught and logged below; failures
                // of the reflective calls still leave the method through rethrow.
                JSONObject obj = new JSONObject();
                obj.put("name", userInfo.name);
                obj.put("token", userInfo.token);
                String params = obj.toString();
                UserQueryCallback callback = new UserQueryCallback(this);
                try {
                    // The argument order must match the getMethod signature (String, boolean,
                    // String, ReflectCallback); the boolean the call returns is discarded.
                    Object[] os = {"userquery", false, params, callback};
                    ((Boolean) ((Class) ReflectHelper.resolve(6,
                            (char) (getResources().getString(2131165236).substring(0, 4).length() + 64974),
                            getPackageName().length() - 11))
                            .getMethod("\u02ca", String.class, boolean.class, String.class, ReflectCallback.class)
                            .invoke(null, os)).booleanValue();
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * 查询设备码
     */
    private void queryCode() {
        // The query is sent only when the resolved lookup returns null; a non-null result means
        // there is nothing to ask for, so the method returns without any request.
        try {
            Object phoneInfo;
            try {
                phoneInfo = ((Class) ReflectHelper.resolve(6, (char) (getPackageName().length() - 29),
                        getResources().getString(2131165237).substring(0, 9).length() + 69))
                        .getMethod("\u02cb", null).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (null != phoneInfo) {
                return;
            }

            try {
                JSONObject obj = new JSONObject();
                // The body carries only the device code from DeviceCodeUtil; the reply goes to
                // QueryCodeCallback.
                obj.put("code", DeviceCodeUtil.getDeviceCode());
                String params = obj.toString();
                QueryCodeCallback callback = new QueryCodeCallback(this);
                try {
                    Object[] os = {"querycode", false, params, callback};
                    ((Boolean) ((Class) ReflectHelper.resolve(6,
                            (char) (getResources().getString(2131165236).substring(0, 4).length() + 64974),
                            getResources().getString(2131165236).substring(0, 4).length() + 14))
                            .getMethod("\u02ca", String.class, boolean.class, String.class, ReflectCallback.class)
                            .invoke(null, os)).booleanValue();
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * A resolved boolean check picks the request: false sends the device-code query, true sends
     * the user query.
     */
    final void checkAccount() {
        try {
            boolean result;
            try {
                result = ((Boolean) ((Class) ReflectHelper.resolve(6,
                        (char) (getResources().getString(2131165237).substring(0, 9).codePointAt(4) - 47),
                        getResources().getString(2131165237).substring(0, 9).codePointAt(1) + 23))
                        .getMethod("\u02bb", null).invoke(null, null)).booleanValue();
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (!result) {
                queryCode();
            } else {
                queryUser();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void reportKernelLoadFailed(int errcode, String errmsg) {
        // Builds an event body with package name, whether a given package is installed, the
        // signature MD5 and the caller's error code and message, then sends it under
        // "kernel_load_failed".
        try {
            // Any Exception, including a checked cause unwrapped from the reflective call, is
            // swallowed by this inner catch; only Errors reach the outer catch and rethrow.
            try {
                JSONObject obj = new JSONObject();
                obj.put("pkgName", getPackageName());
                obj.put("hasTxy", DeviceInfoHelper.isPackageInstalled(MyApp.instance, "com.txy.anywhere"));
                obj.put("signMd5", DeviceInfoHelper.getSignatureMd5(MyApp.instance));
                obj.put("errcode", errcode);
                obj.put("errmsg", errmsg);
                String evtInfo = obj.toString();
                try {
                    Object[] os = {"kernel_load_failed", evtInfo};
                    ((Boolean) ((Class) ReflectHelper.resolve(6, (char) (getPackageName().codePointAt(3) - 46),
                            getPackageName().codePointAt(23) - 87))
                            .getMethod("\u02ca", String.class, String.class).invoke(null, os)).booleanValue();
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } catch (Exception ex) {
                // 上报失败时忽略
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same reporting path as reportKernelLoadFailed, with a smaller body of package name and
     * signature MD5 under "kernel_load_success".
     */
    public void reportKernelLoadSuccess() {
        try {
            try {
                JSONObject obj = new JSONObject();
                obj.put("pkgName", getPackageName());
                obj.put("signMd5", DeviceInfoHelper.getSignatureMd5(MyApp.instance));
                String evtInfo = obj.toString();
                try {
                    Object[] os = {"kernel_load_success", evtInfo};
                    ((Boolean) ((Class) ReflectHelper.resolve(6, (char) (getPackageName().codePointAt(17) - 99),
                            getResources().getString(2131165236).substring(0, 4).codePointAt(1) - 37))
                            .getMethod("\u02ca", String.class, String.class).invoke(null, os)).booleanValue();
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } catch (Exception ex) {
                // 上报失败时忽略
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sent from initData on first launch; adds the device code to the body so this first report
     * can be matched to later device-code queries.
     */
    public void reportFirstLaunch() {
        try {
            try {
                JSONObject obj = new JSONObject();
                obj.put("pkgName", getPackageName());
                obj.put("signMd5", DeviceInfoHelper.getSignatureMd5(MyApp.instance));
                obj.put("code", DeviceCodeUtil.getDeviceCode());
                String evtInfo = obj.toString();
                try {
                    Object[] os = {"first_launch", evtInfo};
                    ((Boolean) ((Class) ReflectHelper.resolve(6, (char) (getPackageName().codePointAt(5) - 49),
                            getPackageName().codePointAt(13) - 103))
                            .getMethod("\u02ca", String.class, String.class).invoke(null, os)).booleanValue();
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } catch (Exception ex) {
                // 上报失败时忽略
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The stored tag is compared with class names in restoreFragment; an empty tag is not
        // saved, which restores the home fragment next time.
        String tag = FragmentChangeManager.getInstance().getCurrentTag();
        if (false == TextUtils.isEmpty(tag)) {
            outState.putString(KEY_CURRENT_FRAGMENT, tag);
        }
    }

    private void bindTabListener() {
        // The activity is its own listener, so tab taps go to onCheckedChanged.
        navGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroy() {
        // Showing dialogs are closed before the activity is torn down, since a dialog left showing
        // on a destroyed activity leaks its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (backupDialog != null && backupDialog.isShowing()) {
            backupDialog.dismiss();
        }
        super.onDestroy();
        // Unregistering stops EventBus from delivering backup events to this destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each tab id maps to one fragment class put into R.id.main_content; ids not listed here
        // do nothing.
        switch (i) {
            case R.id.nav_home:
                FragmentChangeManager.getInstance().switchFragment(HomeFragment.class,
                        R.id.main_content, fragmentManager);
                break;
            case R.id.nav_mutation:
                // The mutation tab shows a fragment class looked up through ReflectHelper.resolve,
                // the same lookup restoreFragment compares the saved tag against.
                FragmentChangeManager.getInstance().switchFragment((Class) ReflectHelper.resolve(6,
                        (char) (getPackageName().length() + 1408),
                        getResources().getString(2131165236).substring(0, 4).codePointAt(3) - 10),
                        R.id.main_content, fragmentManager);
                break;
            case R.id.nav_routes:
                FragmentChangeManager.getInstance().switchFragment(RouteListFragment.class,
                        R.id.main_content, fragmentManager);
                break;
            case R.id.nav_mine:
                // Only the settings tab sends an analytics event before switching.
                Analytics.onEvent(MyApp.instance, "click_setting_fragment");

                // 我的设置页面
                FragmentChangeManager.getInstance().switchFragment(AppSettings.class,
                        R.id.main_content, fragmentManager);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the fragment FragmentChangeManager reports as current; if it finds
        // none, the result is dropped.
        Fragment f = FragmentChangeManager.getInstance().findFragment(fragmentManager);
        if (null != f) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the dialog can be dismissed even
     * when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideBackupDialog(BackupHideEvent event) {
        if (backupDialog != null) {
            if (backupDialog.isShowing()) {
                backupDialog.dismiss();
            }
        }
    }

    /**
     * Progress text changes only while the dialog is visible; events that arrive before it is
     * shown or after it is dismissed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBackupDialog(BackupUpdateEvent evt) {
        if (backupDialog != null) {
            if (backupDialog.isShowing())
                backupDialog.setProgressText(evt.message, false);
        }
    }

    /**
     * These static helpers take the activity as an explicit argument, so code outside the instance
     * can reach its private members and methods.
     */
    static LoadingDialog getLoadingDialog(MainAct activity) {
        return activity.loadingDialog;
    }

    static void startLoadTask(MainAct activity) {
        activity.runLoadTask();
    }

    /**
     * Continues the start flow that initData paused for the first-launch tip.
     */
    static void onTipConfirmed(MainAct activity, MessageDialog infoDialog, View view) {
        infoDialog.dismiss();
        activity.showRebootUpdateDialog();
    }

    /**
     * Uses rootDialog directly, so it assumes showRootDialog has created it; opens the FAQ with
     * the "hidingError" section named in the "expand" extra.
     */
    static void onRootHelpClick(MainAct activity, View view) {
        activity.rootDialog.dismiss();
        Intent intent = new Intent(activity.context, FAQAct.class);
        intent.putExtra("expand", "hidingError");
        activity.context.startActivity(intent);
    }

    /**
     * Only posts the stop request and changes the text; the dialog stays open until a
     * BackupHideEvent reaches hideBackupDialog.
     */
    static void onStopBackupClick(MainAct activity, View view) {
        EventBus.getDefault().post(new StopBackupEvent());
        activity.backupDialog.setProgressText("正在停止备份", false);
    }

    /**
     * Closing the activity as well as the dialog means choosing not to restart leaves the main
     * screen.
     */
    static void dismissAndFinish(MainAct activity, ClickAction dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Needs root from Shell; without it the user is only told to restart by hand.
     */
    static void onRebootClick(MainAct activity, View view) {
        if (Shell.getInstance().isRootAvailable()) {
            // SUPPORTED_64_BIT_ABIS exists only from API 21, so the SDK check comes first. A
            // device that reports any 64-bit ABI gets a full reboot.
            if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_64_BIT_ABIS != null
                    && Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                Shell.getInstance().exec("reboot");
            } else {
                // Otherwise only the display service and zygote are restarted through init
                // properties, which restarts the Android framework without rebooting the kernel.
                Shell.getInstance().exec("setprop ctl.restart surfaceflinger; setprop ctl.restart zygote");
            }
            // The toast is shown right after the command is issued, for 3000 ms, whether or not
            // the restart has actually begun yet.
            ToastUtils.show(activity.getString(R.string.reboot_toast), 3000L);
        } else {
            ToastUtils.show("尚未获取到ROOT权限，请手动重启");
        }
    }

    // 以非受检方式重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, propagates unwrapped. Callers infer T as RuntimeException and need no throws
        // clause.
        throw (T) thrown;
    }

}
