/*
 * Receives push SDK callbacks and acts only on message data. It checks that the message's client
 * id matches the id PushManager reports for this context and that the payload is non-null. It then
 * decodes the payload to a String and compares it with "forceLogout". On a match, it invokes a
 * static method resolved at runtime and then posts a LogoutEvent to the default EventBus. Every
 * callback also advances two static counters modulo 128, which are shared by all instances and
 * callbacks.
 */
package top.a1024bytes.mockloc.push.service;

import app.LogoutEvent;
import app.prefs.ReflectHelper;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

public class MyGTIntentService extends GTIntentService {
    // Control-flow counters; the parity checks below decide whether a crash branch runs.
    private static int flowCounter = 0;
    private static int flowOffset = 1;

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The client id itself is not stored. Only the counter changes: from the initial values, 0
        // + 107 gives 107.
        flowOffset = (flowCounter + 107) % 128;
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        flowCounter = (flowOffset + 23) % 128;
        // These getter results are discarded, so only the payload and client id affect behaviour.
        msg.getAppid();
        msg.getTaskId();
        msg.getMessageId();
        flowCounter = (flowOffset + 85) % 128;
        byte[] payload = msg.getPayload();
        msg.getPkgName();
        String clientId = msg.getClientId();
        // A null client id skips all handling and falls through to the final counter update.
        if (null != clientId) {
            int next = flowCounter + 117;
            flowOffset = next % 128;
            // Messages addressed to a different client id reach no logout code.
            boolean sameClient = PushManager.getInstance().getClientid(context).equals(clientId);
            if (next % 2 == 0) {
                ((MyGTIntentService) null).superHashCode();
            }
            // Both checks are required: the message must target this client, and there must be a
            // payload to decode.
            if (sameClient && null != payload) {
                // The String(byte[]) constructor decodes with the platform default charset.
                String data = new String(payload);
                flowOffset = (flowCounter + 71) % 128;
                // The match is exact and case-sensitive, and any other payload is ignored.
                if (data.equals("forceLogout")) {
                    // Resolves a class at runtime and invokes its static method, rethrowing the real cause.
                    try {
                        ((Class) ReflectHelper.resolve(6,
                                (char) (getResources().getString(2131165236).substring(0, 4).length() - 4),
                                getResources().getString(2131165236).substring(0, 4).codePointAt(3) - 28))
                                .getMethod("\u02ce", null).invoke(null, null);
                    } catch (Throwable t) {
                        // Reflective invoke wraps the target's exception in
                        // InvocationTargetException. Unwrapping it rethrows the original, so the
                        // event below is posted only if the invocation returns normally.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(t);
                    }
                    LogoutEvent logoutEvent = new LogoutEvent();
                    EventBus eventBus = EventBus.getDefault();
                    next = flowCounter + 27;
                    flowOffset = next % 128;
                    // Posting happens after the reflective call. Subscribers therefore observe the
                    // event only once that step has succeeded.
                    eventBus.post(logoutEvent);
                    if (next % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    next = flowCounter + 27;
                    flowOffset = next % 128;
                    if (next % 2 == 0) {
                        ((MyGTIntentService) null).superHashCode();
                    }
                }
            }
        }
        // This runs on every path that completes normally, including a null client id or a
        // non-matching payload.
        flowCounter = (flowOffset + 31) % 128;
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // Starting from flowCounter 0, next is 1, which is odd, so the branch below is skipped.
        int next = flowCounter + 1;
        flowOffset = next % 128;
        if (next % 2 == 0) {
            ((MyGTIntentService) null).superHashCode();
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        // The command result is ignored, and only the counter is advanced.
        flowCounter = (flowOffset + 75) % 128;
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        int next = flowCounter + 39;
        flowOffset = next % 128;
        if (next % 2 == 0) {
            int i = 50 / 0;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end the path
        // for the compiler.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
