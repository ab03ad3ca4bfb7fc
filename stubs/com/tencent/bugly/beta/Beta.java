/*
 * Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly:crashreport_upgrade), called
 * members only. The served AAR was tried: without Bugly.init, which the app never calls, its
 * checkUpgrade posts a toast with no context and the main thread fails. Bugly's upgrade server
 * cannot be reached here, so a check ends as Bugly's does when no answer comes: its "checking"
 * toast, then its "check failed" toast (the texts are Bugly's own).
 */
package com.tencent.bugly.beta;

import app.prefs.ToastUtils;

public class Beta {
    public static void checkUpgrade() {
        ToastUtils.show("正在检查，请稍候...");
        ToastUtils.show("检查新版本失败，请稍后重试");
    }
}
