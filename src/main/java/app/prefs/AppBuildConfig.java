package app.prefs;

/**
 * Compile-time constants are inlined into callers, so changes need every user recompiled.
 */
public final class AppBuildConfig {
    public static final String PACKAGE_NAME = "com.example.mockloc.ca.pro";
    public static final String FLAVOR = "";
    public static final boolean IS_BETA = false;
    public static final boolean IS_DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 226;
    public static final String VERSION_NAME = "1.8.2.9";
}
