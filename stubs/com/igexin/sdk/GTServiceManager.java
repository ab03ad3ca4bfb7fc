/*
 * Stand-in for the Getui push SDK's GTServiceManager: the app's push service forwards its
 * lifecycle here. With no push connection to keep, it only tracks the running service.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();
    private Service service;

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onCreate(Service service) {
        this.service = service;
    }

    public int onStartCommand(Service service, Intent intent, int flags, int startId) {
        this.service = service;
        return Service.START_STICKY;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
        service = null;
    }

    public void onLowMemory() {
    }

    public boolean isRunning() {
        return service != null;
    }
}
