/*
 * Broadcast receiver that, on each broadcast it gets, checks connectivity and posts a
 * NetStateEvent on the default EventBus only when the device reports a connection, so subscribers
 * hear nothing while it is offline.
 */
package top.a1024bytes.mockloc.receiver;

import util.DeviceInfoHelper;
import common.NetStateEvent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import top.a1024bytes.mockloc.application.MyApp;

/**
 * 监听网络变更
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static int counter = 0;
    private static int shadow = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        int i = counter;
        int i1 = i + 115;
        shadow = i1 % 128;
        // The check reads the static application instance, not the context argument passed in.
        if (DeviceInfoHelper.isNetworkConnected(MyApp.instance)) {
            // The event is built with no arguments, so it only signals that a connected state was
            // seen.
            EventBus.getDefault().post(new NetStateEvent());
            int i2 = counter + 108 - 1;
            shadow = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 5 / 0;
            }
        }
        int i4 = counter;
        int i5 = ((i4 | 19) << 1) - (i4 ^ 19);
        shadow = i5 % 128;
    }
}
