/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): the SIM's operator code.
 */
package app.prefs;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

class SimInfoCollector extends ConfigItem {
    private final Context context;

    SimInfoCollector(Context context) {
        super("sim");
        this.context = context;
    }

    @Override
    protected String read() {
        TelephonyManager manager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        return TextUtils.isEmpty(operator) ? null : operator;
    }
}
