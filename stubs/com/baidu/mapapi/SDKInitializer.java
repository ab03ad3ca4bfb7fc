/*
 * Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served by any registry).
 * It only records the application context that the map stand-ins draw with.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
