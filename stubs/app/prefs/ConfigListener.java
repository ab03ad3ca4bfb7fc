/*
 * Stand-in for the Umeng SDK's online-config listener (the SDK ships as AARs that no registry here
 * serves).
 */
package app.prefs;

interface ConfigListener {
    void onConfigChanged(ConfigManager.ConfigValue config);
}
