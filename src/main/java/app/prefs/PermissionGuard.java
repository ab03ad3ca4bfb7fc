/*
 * Gates app features behind a reflectively fetched status object, a user account and a root check,
 * and shows dialogs that route the user to sign-up, purchase, help, feedback, a web page or
 * process exit. checkRootAccess and checkMockAccess get a status object through ReflectHelper and
 * ask it for a boolean; on false they call handleErrorCode, which fetches the status again, reads
 * an integer code from it and picks one of three dialogs. checkRootAccess also needs valid user
 * info or, when there is no user info, a session object. Each dialog wires its button and footer
 * to static handlers, and each handler dismisses the dialog first. Almost every step rewrites the
 * two shared static counters, and reflective failures are unwrapped to their cause and rethrown
 * unchecked through sneakyThrow.
 */
package app.prefs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

import top.a1024bytes.mockloc.R;
import util.DeviceInfoHelper;
import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.settings.activity.BuyingAct;
import top.a1024bytes.mockloc.settings.activity.ContactUsAct;
import top.a1024bytes.mockloc.settings.activity.FAQAct;
import top.a1024bytes.mockloc.settings.activity.SignUpAct;

/**
 * Holds only static entry points and handlers apart from superHashCode. The two counters are
 * package-visible statics, so every call starts from the values that earlier calls left behind.
 */
public class PermissionGuard {
    // Counters that pick between the equivalent branches below.
    static int opaqueState = 0;
    /**
     * Starts at 1. Each update adds a positive constant to one counter and stores the sum mod 128,
     * so both counters stay within 0 to 127 and the int sums cannot overflow.
     */
    static int opaqueSeed = 1;

    /**
     * Returns true only when the status boolean is true and either the user info is valid or, with
     * no user info, a session exists. Every false path has already shown something: an error
     * dialog, the root-required dialog, or a toast followed by SignUpAct.
     */
    public static boolean checkRootAccess(Activity activity) {
        try {
            int i = opaqueSeed;
            // (i & 57) + (i | 57) equals i + 57, because AND and OR together count each bit of
            // both operands once. With the initial seed of 1 this gives 58, which is even, so the
            // first call takes the first branch.
            int i1 = (i & 57) + (i | 57);
            opaqueState = i1 % 128;
            if (i1 % 2 == 0) {
                Object status;
                try {
                    status = ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf", null).invoke(null, null);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing getCause gives the caller the original exception, and the outer
                    // catch then passes it on unchecked. The same unwrapping follows every
                    // reflective call in this class.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean ok;
                try {
                    // The second method is called on the status instance and must return a
                    // Boolean. A null result would throw NullPointerException when it is unboxed.
                    ok = (Boolean) ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cb", null).invoke(status, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The caller needs only the false return here, because handleErrorCode reads the
                // status's own code and decides which dialog to show.
                if (!ok) {
                    handleErrorCode(activity);
                    return false;
                }
            } else {
                Object status;
                try {
                    status = ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean ok;
                try {
                    ok = (Boolean) ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cb", null).invoke(status, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int length = ((Object[]) null).length;
                if (!ok) {
                    handleErrorCode(activity);
                    return false;
                }
            }
            UserAccount.UserInfo userInfo;
            try {
                // The user info comes from a static method on the class resolved with (6, '\0',
                // 72), the same class that later supplies the logged-in flag. A null result leads
                // to the session check below.
                userInfo = (UserAccount.UserInfo) ((Class) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u02cb", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (userInfo != null) {
                // Invalid user info shows the root-required dialog, whose footer leads to
                // BuyingAct or SignUpAct depending on the login state at click time.
                if (!userInfo.isValid()) {
                    int i2 = opaqueState;
                    // (i2 ^ 7) + ((i2 & 7) << 1) equals i2 + 7: XOR adds without carries, and the
                    // shifted AND supplies the carries.
                    int i3 = (i2 ^ 7) + ((i2 & 7) << 1);
                    opaqueSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        showRootRequiredDialog(activity);
                        return false;
                    }
                    showRootRequiredDialog(activity);
                    return false;
                }
            } else {
                Object session;
                try {
                    // Only whether the session is null matters here; its value is never read.
                    session = ((Class) ReflectHelper.resolve(6, '\0', 78)).getMethod("\u02cb", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // With neither user info nor a session, the user gets the login_required toast and
                // is sent to SignUpAct.
                if (session == null) {
                    MyApp myApp = MyApp.instance;
                    ToastUtils.show(myApp.getString(R.string.login_required));
                    Intent intent = new Intent(activity, SignUpAct.class);
                    int i2 = opaqueSeed + 47;
                    opaqueState = i2 % 128;
                    if (i2 % 2 != 0) {
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(intent);
                    }
                    int i3 = opaqueSeed;
                    // ((i3 | 79) << 1) - (i3 ^ 79) equals i3 + 79, because twice the OR minus the
                    // XOR leaves OR plus AND. For example, i3 = 58 gives 137, stored as 9.
                    int i4 = ((i3 | 79) << 1) - (i3 ^ 79);
                    opaqueState = i4 % 128;
                    if (i4 % 2 != 0) {
                        ((PermissionGuard) null).superHashCode();
                    }
                    return false;
                }
            }
            int i2 = opaqueSeed;
            int i3 = (i2 & 49) + (i2 | 49);
            opaqueState = i3 % 128;
            // The result does not depend on the counter update above; reaching this line means
            // every check passed.
            return true;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs the same status check as checkRootAccess without any account checks. It returns true
     * when the status boolean is true, and otherwise hands off to handleErrorCode and returns
     * false.
     */
    public static boolean checkMockAccess(Activity activity) {
        try {
            int i = opaqueState;
            int i1 = (i & 57) + (i | 57);
            opaqueSeed = i1 % 128;
            Object status;
            try {
                status = ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean ok;
            try {
                ok = (Boolean) ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cb", null).invoke(status, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!ok) {
                int i2 = opaqueSeed + 13;
                opaqueState = i2 % 128;
                handleErrorCode(activity);
                return false;
            }
            int i2 = opaqueSeed;
            int i3 = (i2 ^ 25) + ((i2 & 25) << 1);
            opaqueState = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 5 / 0;
            }
            return true;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Shows a PackageActionDialog with the given text and hands prefKey to it, unless the boolean
     * preference under prefKey is already true.
     */
    public static void showMessageDialog(Context context, String text, String prefKey) {
        int i = opaqueSeed + 41;
        opaqueState = i % 128;
        // With a default of false, a key that was never stored still lets the dialog show.
        if (StringHelper.getBoolean(prefKey, false)) {
            int i1 = opaqueSeed;
            int i2 = (i1 ^ 57) + ((i1 & 57) << 1);
            opaqueState = i2 % 128;
            return;
        }
        PackageActionDialog packageActionDialog = new PackageActionDialog(context, text, prefKey);
        int i1 = opaqueState + 118 - 1;
        opaqueSeed = i1 % 128;
        if (i1 % 2 == 0) {
            packageActionDialog.show();
            int i2 = 29 / 0;
        } else {
            packageActionDialog.show();
        }
        int i2 = opaqueState;
        int i3 = (i2 ^ 1) + ((i2 & 1) << 1);
        opaqueSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Builds a ClickAction dialog whose title, message and button text come from string resources.
     * Only the footer text depends on the login state, and all listeners are attached before show
     * is called.
     */
    private static void showRootRequiredDialog(Context context) {
        try {
            ClickAction textDialog = new ClickAction(context);
            MyApp myApp = MyApp.instance;
            int i = opaqueSeed;
            // ((i | 7) << 1) - (i ^ 7) is i + 7; for example, a seed of 58 stores 65 in
            // opaqueState.
            int i1 = ((i | 7) << 1) - (i ^ 7);
            opaqueState = i1 % 128;
            textDialog.setTitleText(myApp.getString(R.string.install_su_m8));
            MyApp myApp2 = MyApp.instance;
            int i2 = opaqueState;
            int i3 = (i2 ^ 37) + ((i2 & 37) << 1);
            opaqueSeed = i3 % 128;
            textDialog.setMessageText(myApp2.getString(R.string.root_su_content));
            MyApp myApp3 = MyApp.instance;
            int i4 = opaqueSeed;
            int i5 = ((i4 | 87) << 1) - (i4 ^ 87);
            opaqueState = i5 % 128;
            boolean loggedIn;
            if (i5 % 2 == 0) {
                textDialog.setButtonText(myApp3.getString(R.string.root_check_su));
                try {
                    // The logged-in flag comes from another static method on the same class that
                    // supplies user info in checkRootAccess.
                    loggedIn = (Boolean) ((Class) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u02bb", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                textDialog.setButtonText(myApp3.getString(R.string.root_check_su));
                try {
                    loggedIn = (Boolean) ((Class) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u02bb", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((PermissionGuard) null).superHashCode();
            }
            // A logged-in user sees root_su_footer as the footer text; anyone else sees the cancel
            // string. Either way the footer click goes to onPurchaseClick.
            if (loggedIn) {
                int i6 = opaqueSeed + 21;
                opaqueState = i6 % 128;
                if (i6 % 2 == 0) {
                    textDialog.setFooterText(MyApp.instance.getString(R.string.root_su_footer));
                } else {
                    textDialog.setFooterText(MyApp.instance.getString(R.string.root_su_footer));
                    ((PermissionGuard) null).superHashCode();
                }
            } else {
                MyApp myApp4 = MyApp.instance;
                String footerText = myApp4.getString(R.string.cancel);
                textDialog.setFooterText(footerText);
                int i6 = opaqueState;
                int i7 = (i6 ^ 97) + ((i6 & 97) << 1);
                opaqueSeed = i7 % 128;
                if (i7 % 2 == 0) {
                    ((PermissionGuard) null).superHashCode();
                }
                int i8 = opaqueState + 45;
                opaqueSeed = i8 % 128;
            }
            // The main button only closes the dialog.
            textDialog.getButton().setOnClickListener(v -> onDismissClick(textDialog, v));
            View footer = textDialog.getFooter();
            int i6 = opaqueSeed + 112 - 1;
            opaqueState = i6 % 128;
            // onPurchaseClick queries the login state again instead of reusing loggedIn, so a
            // login that happens while the dialog is open changes where the footer leads.
            footer.setOnClickListener(v -> onPurchaseClick(textDialog, context, v));
            textDialog.show();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void onDismissClick(ClickAction textDialog, View view) {
        int i = opaqueState;
        int i1 = ((i | 75) << 1) - (i ^ 75);
        opaqueSeed = i1 % 128;
        if (i1 % 2 == 0) {
            textDialog.dismiss();
            int i2 = 54 / 0;
            return;
        }
        textDialog.dismiss();
    }

    /**
     * Dismisses the dialog, queries the logged-in flag again, and opens BuyingAct for a logged-in
     * user or SignUpAct otherwise.
     */
    static void onPurchaseClick(ClickAction textDialog, Context context, View view) {
        try {
            int i = opaqueSeed;
            int i1 = ((i | 73) << 1) - (i ^ 73);
            opaqueState = i1 % 128;
            textDialog.dismiss();
            boolean loggedIn;
            try {
                loggedIn = (Boolean) ((Class) ReflectHelper.resolve(6, '\0', 72)).getMethod("\u02bb", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (loggedIn) {
                Intent intent = new Intent(context, BuyingAct.class);
                int i2 = opaqueSeed;
                int i3 = (i2 ^ 111) + ((i2 & 111) << 1);
                opaqueState = i3 % 128;
                if (i3 % 2 == 0) {
                    context.startActivity(intent);
                } else {
                    context.startActivity(intent);
                    int i4 = 53 / 0;
                }
            } else {
                context.startActivity(new Intent(context, SignUpAct.class));
                int i2 = opaqueSeed;
                int i3 = (i2 ^ 11) + ((i2 & 11) << 1);
                opaqueState = i3 % 128;
            }
            int i2 = opaqueState;
            int i3 = ((i2 | 63) << 1) - (i2 ^ 63);
            opaqueSeed = i3 % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Chooses between two outcomes from a flag fetched through the class resolved with (6, '\0',
     * 96). When the flag is true it shows only a toast based on an su binary check; when it is
     * false it shows a dialog offering root help or a download.
     */
    private static void showRootStatusDialog(Context context) {
        try {
            // opaqueSeed + 52 - 1 is the seed plus 51.
            int i = opaqueSeed + 52 - 1;
            opaqueState = i % 128;
            boolean hintOnly;
            try {
                hintOnly = (Boolean) ((Class) ReflectHelper.resolve(6, '\0', 96)).getMethod("\u02bd", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (hintOnly) {
                int i1 = opaqueSeed;
                int i2 = (i1 ^ 59) + ((i1 & 59) << 1);
                opaqueState = i2 % 128;
                boolean suPresent;
                if (i2 % 2 != 0) {
                    // Only a return value of exactly 1 from checkSuBinary counts as su present;
                    // any other value takes the no-root toast.
                    suPresent = DeviceInfoHelper.checkSuBinary() == 1;
                } else {
                    suPresent = DeviceInfoHelper.checkSuBinary() == 1;
                }
                if (!suPresent) {
                    // The toast says the device has no root access and points the user to the help
                    // section for root help.
                    ToastUtils.show("当前设备无ROOT权限，可以到使用帮助中查看ROOT帮助。");
                    int i3 = opaqueState;
                    int i4 = (i3 & 17) + (i3 | 17);
                    opaqueSeed = i4 % 128;
                    if (i4 % 2 == 0) {
                        ((PermissionGuard) null).superHashCode();
                    }
                    return;
                }
                int i3 = opaqueState;
                int i4 = (i3 ^ 33) + ((i3 & 33) << 1);
                opaqueSeed = i4 % 128;
                if (i4 % 2 == 0) {
                    // The toast says root appears to exist but was not granted to the app, and
                    // suggests checking the root tool's grants or running the in-app root check
                    // under advanced settings.
                    ToastUtils.show("手机似乎已经存在ROOT权限，但是我们没有获取到，请查看ROOT工具中是否给予了天下任我行权限。也可以通过天下任我行【我的设置】-》【高级设置】-》【ROOT权限检测】来诊断是否ROOT权限异常");
                    int length = ((Object[]) null).length;
                } else {
                    ToastUtils.show("手机似乎已经存在ROOT权限，但是我们没有获取到，请查看ROOT工具中是否给予了天下任我行权限。也可以通过天下任我行【我的设置】-》【高级设置】-》【ROOT权限检测】来诊断是否ROOT权限异常");
                }
                int i5 = opaqueSeed + 54 - 1;
                opaqueState = i5 % 128;
                if (i5 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            // Reached only when the flag is false. The dialog says getting root failed and that a
            // version without root is available; its button opens root help and its footer starts
            // the download.
            ClickAction textDialog = new ClickAction(context);
            textDialog.setTitleText("获取ROOT权限失败");
            textDialog.setMessageText("你的手机似乎不存在ROOT权限，天下任我行要ROOT权限才能工作，我们现在已经推出无需ROOT的版本。");
            textDialog.setButtonText("查看ROOT帮助");
            int i1 = opaqueSeed;
            int i2 = ((i1 | 47) << 1) - (i1 ^ 47);
            opaqueState = i2 % 128;
            textDialog.setFooterText("下载免ROOT");
            textDialog.getFooter().setOnClickListener(v -> onDownloadClick(textDialog, context, v));
            int i3 = opaqueState;
            int i4 = (i3 & 77) + (i3 | 77);
            opaqueSeed = i4 % 128;
            textDialog.getButton().setOnClickListener(v -> onRootHelpClick(textDialog, context, v));
            textDialog.show();
            int i5 = opaqueSeed + 105;
            opaqueState = i5 % 128;
            if (i5 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Dismisses the dialog and opens a fixed web address with ACTION_VIEW in the BROWSABLE
     * category, so only apps that accept browsable links can handle it.
     */
    static void onDownloadClick(ClickAction textDialog, Context context, View view) {
        int i = opaqueSeed;
        int i1 = (i & 59) + (i | 59);
        opaqueState = i1 % 128;
        textDialog.dismiss();
        Uri uri = Uri.parse("http://app.qq.com/#id=detail&appid=YOUR_APP_ID");
        Intent intent = new Intent("android.intent.action.VIEW");
        int i2 = opaqueState + 56 - 1;
        opaqueSeed = i2 % 128;
        intent.addCategory("android.intent.category.BROWSABLE");
        int i3 = opaqueSeed;
        int i4 = (i3 & 117) + (i3 | 117);
        opaqueState = i4 % 128;
        if (i4 % 2 != 0) {
            intent.setData(uri);
            try {
                // startActivity throws ActivityNotFoundException when no app can handle the
                // intent. The catch turns that into a toast saying no web browser is installed.
                context.startActivity(intent);
                int length = ((Object[]) null).length;
            } catch (Exception e) {
                ToastUtils.show("当前设备没有安装网页浏览器");
            }
        } else {
            intent.setData(uri);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show("当前设备没有安装网页浏览器");
            }
        }
        int i5 = opaqueSeed + 92 - 1;
        opaqueState = i5 % 128;
        if (i5 % 2 != 0) {
            ((PermissionGuard) null).superHashCode();
        }
    }

    /**
     * Opens FAQAct with the extra key expand set to cannotUse, the same pair
     * onWhyIncompatibleClick sends, so both buttons start FAQAct with identical input.
     */
    static void onRootHelpClick(ClickAction textDialog, Context context, View view) {
        textDialog.dismiss();
        Intent intent = new Intent(context, FAQAct.class);
        int i = opaqueState;
        int i1 = (i ^ 103) + ((i & 103) << 1);
        opaqueSeed = i1 % 128;
        intent.putExtra("expand", "cannotUse");
        int i2 = opaqueState + 72 - 1;
        opaqueSeed = i2 % 128;
        if (i2 % 2 != 0) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
            ((PermissionGuard) null).superHashCode();
        }
        int i3 = opaqueState;
        int i4 = (i3 & 77) + (i3 | 77);
        opaqueSeed = i4 % 128;
    }

    /**
     * The dialog tells the user that security or other location software may conflict, asks them
     * to uninstall it and restart, and offers contact if the problem persists. Its button leads to
     * onWhyIncompatibleClick and its footer to onHelpClick.
     */
    private static void showIncompatibleDialog(Context context) {
        ClickAction textDialog = new ClickAction(context);
        textDialog.setTitleText("设备不兼容");
        int i = opaqueState;
        // (i ^ 57) + ((i & 57) << 1) is i + 57; for example, 65 gives 122.
        int i1 = (i ^ 57) + ((i & 57) << 1);
        opaqueSeed = i1 % 128;
        if (i1 % 2 != 0) {
            textDialog.setMessageText("请确认你手机是否安装有其他【安全软件】或者【虚拟定位软件】，此类软件可能会造成不兼容情况，请卸载后重启手机尝试。\n如果重启手机后依然不兼容，请联系我们，我们会以第一优先级解决这个问题。");
            textDialog.setButtonText("为什么不兼容？");
        } else {
            textDialog.setMessageText("请确认你手机是否安装有其他【安全软件】或者【虚拟定位软件】，此类软件可能会造成不兼容情况，请卸载后重启手机尝试。\n如果重启手机后依然不兼容，请联系我们，我们会以第一优先级解决这个问题。");
            textDialog.setButtonText("为什么不兼容？");
            ((PermissionGuard) null).superHashCode();
        }
        int i2 = opaqueState;
        int i3 = (i2 & 23) + (i2 | 23);
        opaqueSeed = i3 % 128;
        if (i3 % 2 != 0) {
            textDialog.setFooterText("查看帮助");
            textDialog.getButton().setOnClickListener(v -> onWhyIncompatibleClick(textDialog, context, v));
        } else {
            textDialog.setFooterText("查看帮助");
            View button = textDialog.getButton();
            View.OnClickListener listener = v -> onWhyIncompatibleClick(textDialog, context, v);
            button.setOnClickListener(listener);
            int length = ((Object[]) null).length;
        }
        // The footer opens FAQAct without the expand extra, unlike the button.
        textDialog.getFooter().setOnClickListener(v -> onHelpClick(textDialog, context, v));
        textDialog.show();
        int i4 = opaqueState + 114 - 1;
        opaqueSeed = i4 % 128;
    }

    static void onWhyIncompatibleClick(ClickAction textDialog, Context context, View view) {
        textDialog.dismiss();
        Intent intent = new Intent(context, FAQAct.class);
        int i = opaqueState;
        int i1 = i + 107;
        opaqueSeed = i1 % 128;
        if (i1 % 2 != 0) {
            intent.putExtra("expand", "cannotUse");
            context.startActivity(intent);
            return;
        }
        intent.putExtra("expand", "cannotUse");
        context.startActivity(intent);
        int i2 = 70 / 0;
    }

    /**
     * The only FAQAct launch in this class that sends no extras.
     */
    static void onHelpClick(ClickAction textDialog, Context context, View view) {
        textDialog.dismiss();
        Intent intent = new Intent(context, FAQAct.class);
        int i = opaqueSeed;
        int i1 = i + 15;
        opaqueState = i1 % 128;
        context.startActivity(intent);
        int i2 = opaqueSeed;
        int i3 = (i2 & 119) + (i2 | 119);
        opaqueState = i3 % 128;
    }

    /**
     * Shows an apology for an internal error. Its button ends the process through onExitClick, and
     * its footer opens ContactUsAct through onFeedbackClick.
     */
    private static void showInternalErrorDialog(Context context) {
        ClickAction textDialog = new ClickAction(context);
        textDialog.setTitleText("软件内部错误");
        // opaqueState + 8 - 1 is the state plus 7.
        int i = opaqueState + 8 - 1;
        opaqueSeed = i % 128;
        textDialog.setMessageText("十分抱歉，我们的软件目前存在一些缺陷，你可以立即向我们进行反馈，我们会第一时间处理你的问题，待问题解决后，也会向你提供相应的奖励。");
        textDialog.setButtonText("失望的退出");
        int i1 = opaqueSeed + 77;
        opaqueState = i1 % 128;
        textDialog.setFooterText("立即反馈");
        View button = textDialog.getButton();
        View.OnClickListener listener = v -> onExitClick(textDialog, v);
        int i2 = opaqueSeed;
        int i3 = ((i2 | 51) << 1) - (i2 ^ 51);
        opaqueState = i3 % 128;
        button.setOnClickListener(listener);
        textDialog.getFooter().setOnClickListener(v -> onFeedbackClick(textDialog, context, v));
        int i4 = opaqueSeed;
        int i5 = (i4 & 65) + (i4 | 65);
        opaqueState = i5 % 128;
        if (i5 % 2 != 0) {
            textDialog.show();
            int i6 = 50 / 0;
        } else {
            textDialog.show();
        }
    }

    /**
     * Dismisses the dialog, then kills this app's own process using myPid rather than finishing
     * its activities.
     */
    static void onExitClick(ClickAction textDialog, View view) {
        int i = opaqueState;
        int i1 = ((i | 87) << 1) - (i ^ 87);
        opaqueSeed = i1 % 128;
        if (i1 % 2 != 0) {
            textDialog.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            textDialog.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
            int i2 = 58 / 0;
        }
        int i2 = opaqueSeed;
        int i3 = (i2 ^ 53) + ((i2 & 53) << 1);
        opaqueState = i3 % 128;
        if (i3 % 2 != 0) {
            ((PermissionGuard) null).superHashCode();
        }
    }

    /**
     * Dismisses the dialog and opens ContactUsAct from the given context.
     */
    static void onFeedbackClick(ClickAction textDialog, Context context, View view) {
        textDialog.dismiss();
        Intent intent = new Intent(context, ContactUsAct.class);
        int i = opaqueSeed;
        int i1 = i + 17;
        opaqueState = i1 % 128;
        if (i1 % 2 == 0) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
            int i2 = 50 / 0;
        }
        int i2 = opaqueSeed;
        int i3 = (i2 ^ 53) + ((i2 & 53) << 1);
        opaqueState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 43 / 0;
        }
    }

    /**
     * Fetches the status itself instead of taking it from the caller, then reads an Integer code
     * from it through a third method; a null code would fail on unboxing.
     */
    public static void handleErrorCode(Context context) {
        try {
            int i = opaqueSeed + 14 - 1;
            opaqueState = i % 128;
            Object status;
            try {
                status = ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u02cf", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int errorCode;
            try {
                errorCode = (Integer) ((Class) ReflectHelper.resolve(6, '\ubd02', 54)).getMethod("\u0971", null).invoke(status, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Codes 1000 and 1003 show the incompatible-device dialog, and 1001 and 1007 show the
            // root status dialog. Any other code, including one the status never documents, falls
            // through to the internal error dialog; for example, 1002 lands there.
            switch (errorCode) {
                case 1000:
                case 1003:
                    showIncompatibleDialog(context);
                    break;
                case 1001:
                case 1007:
                    showRootStatusDialog(context);
                    break;
                default:
                    showInternalErrorDialog(context);
                    int i1 = opaqueState;
                    int i2 = (i1 & 41) + (i1 | 41);
                    opaqueSeed = i2 % 128;
                    break;
            }
            int i1 = opaqueSeed;
            int i2 = (i1 & 45) + (i1 | 45);
            opaqueState = i2 % 128;
            if (i2 % 2 != 0) {
                ((PermissionGuard) null).superHashCode();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The service-running check that the app reaches through ReflectHelper.
     */
    public static Boolean \u02cf(String serviceClassName) {
        // Uses the application instance as the context, so callers that reach this through
        // ReflectHelper need only the class name; the boolean result is boxed.
        return isServiceRunning(MyApp.instance, serviceClassName);
    }

    /**
     * Returns true when a running service's class name equals serviceClassName exactly. Since
     * Android 8, getRunningServices reports only the caller's own services, so on those versions
     * this finds services of this app only.
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        int i = opaqueState;
        int i1 = (i ^ 69) + ((i & 69) << 1);
        opaqueSeed = i1 % 128;
        boolean found = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int i2 = opaqueSeed;
        int i3 = (i2 & 5) + (i2 | 5);
        opaqueState = i3 % 128;
        List<ActivityManager.RunningServiceInfo> runningServices;
        boolean hasServices;
        if (i3 % 2 != 0) {
            // Asks for at most 40 entries, so a match beyond the first 40 services is never seen.
            runningServices = activityManager.getRunningServices(40);
            int size = runningServices.size();
            int i4 = 36 / 0;
            hasServices = size > 0;
        } else {
            runningServices = activityManager.getRunningServices(40);
            hasServices = runningServices.size() > 0;
        }
        // An empty list returns false before the loop starts.
        if (!hasServices) {
            int i4 = opaqueState + 41;
            opaqueSeed = i4 % 128;
            return false;
        }
        int index = 0;
        while (index < runningServices.size()) {
            ActivityManager.RunningServiceInfo info = runningServices.get(index);
            ComponentName service = info.service;
            int i4 = opaqueSeed + 43;
            opaqueState = i4 % 128;
            boolean matches;
            if (i4 % 2 == 0) {
                // getClassName already returns a String, so toString changes nothing. equals is
                // case-sensitive, needs the fully qualified name, and is false for a null
                // argument.
                matches = service.getClassName().toString().equals(serviceClassName);
            } else {
                matches = service.getClassName().toString().equals(serviceClassName);
                int i5 = 77 / 0;
            }
            // Stops at the first match; later entries are not examined.
            if (matches) {
                found = true;
                int i5 = opaqueSeed;
                int i6 = ((i5 | 83) << 1) - (i5 ^ 83);
                opaqueState = i6 % 128;
                break;
            }
            // Advances the index by one.
            int i5 = index - 9 - 1;
            // Starting from index 0, i5 is -10, and (-10 & 11) + (-10 | 11) gives -10 + 11, so
            // index becomes 1.
            index = (i5 & 11) + (i5 | 11);
            int i6 = opaqueSeed;
            int i7 = ((i6 | 19) << 1) - (i6 ^ 19);
            opaqueState = i7 % 128;
        }
        int i4 = opaqueState;
        int i5 = (i4 & 53) + (i4 | 53);
        opaqueSeed = i5 % 128;
        if (i5 % 2 == 0) {
            ((PermissionGuard) null).superHashCode();
        }
        // found stays false when the loop ends with no match.
        return found;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, and the cast to T is erased, so the
        // original throwable, checked or not, leaves unchanged. The declared return type lets
        // callers write throw sneakyThrow(t), so the compiler treats the catch block as ending
        // there.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity-based hash for this instance.
        return super.hashCode();
    }
}
