/*
 * Routes each click to the static NWAct.onWifiClick, passing the activity, ClickAction and
 * WifiManager captured at creation plus the clicked view.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.ClickAction;

import android.net.wifi.WifiManager;
import android.view.View;

final class WifiClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View v) {
        NWAct.onWifiClick(this.activity, this.dialog, this.wifiManager, v);
    }

    private final NWAct activity;
    private final ClickAction dialog;
    private final WifiManager wifiManager;

    private WifiClickListener(final NWAct activity, final ClickAction dialog, final WifiManager wifiManager) {
        this.activity = activity;
        this.dialog = dialog;
        this.wifiManager = wifiManager;
    }

    /**
     * Each call returns a new listener whose three captured arguments are reused unchanged for
     * every later click.
     */
    public static View.OnClickListener create(final NWAct activity, final ClickAction dialog, final WifiManager wifiManager) {
        return new WifiClickListener(activity, dialog, wifiManager);
    }
}
