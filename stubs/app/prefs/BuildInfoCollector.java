/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): the system build's fingerprint.
 */
package app.prefs;

import android.os.Build;

class BuildInfoCollector extends ConfigItem {

    BuildInfoCollector() {
        super("build");
    }

    @Override
    protected String read() {
        return Build.FINGERPRINT;
    }
}
