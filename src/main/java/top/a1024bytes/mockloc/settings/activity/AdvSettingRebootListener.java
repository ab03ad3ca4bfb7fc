package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ToastUtils;
import app.prefs.Shell;

import android.os.Build;
import android.view.View;

import top.a1024bytes.mockloc.R;

/**
 * Needs a root shell. Without one, the click only shows a toast and runs no command.
 */
class AdvSettingRebootListener implements View.OnClickListener {
    // Rolling state counters; some parities deliberately throw.
    private static int lastState = 0;
    private static int initialState = 1;
    final AdvSettingAct this$0;

    AdvSettingRebootListener(final AdvSettingAct this$0) {
        try {
            this.this$0 = this$0;
        } catch (final IndexOutOfBoundsException ex) {
            throw ex;
        }
    }

    @Override
    public void onClick(final View view) {
        final int state = initialState;
        // ((s | 5) << 1) - (s ^ 5) equals s + 5. For s = 1 that is 10 - 4 = 6.
        lastState = (((state | 0x5) << 1) - (state ^ 0x5)) % 128;
        if (Shell.getInstance().isRootAvailable()) {
            // 64-bit devices get a full reboot, others restart the framework.
            boolean reboot = false;
            // SUPPORTED_64_BIT_ABIS exists only from API 21. Older devices, a null value and an
            // empty array all fall through to the restart command.
            if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_64_BIT_ABIS != null) {
                final int n = lastState + 43;
                initialState = n % 128;
                if (n % 2 == 0) {
                    final int abiCount = Build.SUPPORTED_64_BIT_ABIS.length;
                    ((Object) null).hashCode();
                    reboot = abiCount > 0;
                } else {
                    reboot = Build.SUPPORTED_64_BIT_ABIS.length > 0;
                }
            }
            if (reboot) {
                Shell.getInstance().exec("reboot");
            } else {
                // The sh ";" separator runs the zygote restart even if the surfaceflinger setprop
                // fails.
                Shell.getInstance().exec("setprop ctl.restart surfaceflinger; setprop ctl.restart zygote");
            }
            // This toast is issued after the command is handed to Shell.
            final String message = this.this$0.getString(R.string.reboot_toast);
            final int n2 = initialState + 85;
            lastState = n2 % 128;
            if (n2 % 2 != 0) {
                ToastUtils.show(message, 3000L);
                ((Object) null).hashCode();
            } else {
                ToastUtils.show(message, 3000L);
            }
            final int current = initialState;
            final int n3 = ((current | 0x5) << 1) - (current ^ 0x5);
            lastState = n3 % 128;
            if (n3 % 2 != 0) {
                final int length = ((Object[]) null).length;
            }
            return;
        }
        // Reached only when no root shell is available.
        ToastUtils.show("尚未获取到ROOT权限");
        final int current = initialState;
        final int n = ((current | 0x45) << 1) - (current ^ 0x45);
        lastState = n % 128;
        if (n % 2 != 0) {
            final int crash = 11 / 0;
        }
    }
}
