package top.a1024bytes.mockloc.base.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;

import top.a1024bytes.mockloc.push.service.MyGTIntentService;
import top.a1024bytes.mockloc.push.service.MyPushService;

/**
 * Initialises the app's SDKs off the main thread, so that MyApp.onCreate returns quickly.
 */
public class InitializeService extends IntentService {
    private static final String ACTION_INIT = "top.a1024bytes.mockloc.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_INIT.equals(intent.getAction())) {
            // The push SDK runs in MyPushService and hands its messages to MyGTIntentService.
            PushManager.getInstance().initialize(getApplicationContext(), MyPushService.class);
            PushManager.getInstance().registerPushIntentService(getApplicationContext(), MyGTIntentService.class);
        }
    }
}
