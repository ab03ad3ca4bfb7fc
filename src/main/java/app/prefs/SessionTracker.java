/*
 * Keeps one process-wide mode from 0 to 3, read from config slot 0 on first access and replaced
 * through onConfigChanged or setMode. applyTo uses the mode to strip fields from an outgoing
 * JSONObject, save the event store and schedule a sync. getIntervalMs and getFlushDelayMs also
 * derive their values from the mode. Mode 0 turns all of these off, and an out-of-range value
 * leaves the previous mode in place.
 */
package app.prefs;

import android.content.Context;

import org.json.JSONObject;

/**
 * Session 追踪器
 *
 * 四种模式：
 *   0 = 不追踪
 *   1 = 间隔 4 小时
 *   2 = 间隔 8 小时，并写入一条新的 session 记录
 *   3 = 间隔 1 天
 */
public class SessionTracker implements ConfigListener {
    /**
     * Intervals are in milliseconds; for example, 8 * 60 * 60 * 1000 = 28,800,000.
     */
    private static final long ONE_DAY_MS = 24 * 60 * 60 * 1000L;
    private static final long EIGHT_HOURS_MS = 8 * 60 * 60 * 1000L;
    private static final long FOUR_HOURS_MS = 4 * 60 * 60 * 1000L;

    // ─────────────────────────────────────────────────────────────────
    //  单例
    // ─────────────────────────────────────────────────────────────────
    private static SessionTracker instance = null;

    /**
     * setMode uses MODE_NONE and MODE_THREE as the bounds of the accepted range.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private static final int MODE_THREE = 3;

    // session 记录的时长
    private final long timeoutMs = 1 * 60 * 1000L;
    /**
     * Until setMode accepts a value, applyTo does nothing and both delays are zero.
     */
    private int mode = MODE_NONE;

    private SessionTracker() {
    }

    /**
     * 返回单例，首次调用时按配置初始化模式。
     */
    public static synchronized SessionTracker getInstance(Context context) {
        // Only the first call reads the config, and later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            instance = new SessionTracker();
            // If slot 0 holds a value outside 0 to 3, setMode ignores it and the mode stays
            // MODE_NONE.
            int syncSession = ConfigManager.getInstance(context).getConfig().getInt(0);
            instance.setMode(syncSession);
        }
        return instance;
    }

    // ─────────────────────────────────────────────────────────────────
    //  applyTo
    //
    //  模式1：清除 error/ekv/gkv/cc，调度 SyncRequest
    //  模式2：用新生成的 session 记录替换 sessions，其余同模式1
    //  模式3：清除 sessions，其余同模式1
    //  模式0：无操作
    // ─────────────────────────────────────────────────────────────────
    public void applyTo(JSONObject out, Context context) {
        // All three active modes remove the same four keys, save the event store and then schedule
        // a new SyncRequest; they differ only in how "sessions" is handled.
        if (mode == MODE_ONE) {
            out.remove("error");
            out.remove("ekv");
            out.remove("gkv");
            out.remove("cc");
            EventStore.getInstance(context).save(false, true);
            JobScheduler.getInstance(context).schedule(new SyncRequest());
        } else if (mode == MODE_TWO) {
            // If put throws, the swallowed exception leaves "sessions" absent rather than keeping
            // the old value.
            out.remove("sessions");
            try {
                // buildSessionJson always returns an object, though it may be partly filled if one
                // of its own puts failed.
                out.put("sessions", buildSessionJson());
            } catch (Exception ignored) {
            }
            out.remove("error");
            out.remove("ekv");
            out.remove("gkv");
            out.remove("cc");
            EventStore.getInstance(context).save(false, true);
            JobScheduler.getInstance(context).schedule(new SyncRequest());
        } else if (mode == MODE_THREE) {
            out.remove("sessions");
            out.remove("error");
            out.remove("ekv");
            out.remove("gkv");
            out.remove("cc");
            EventStore.getInstance(context).save(false, true);
            JobScheduler.getInstance(context).schedule(new SyncRequest());
        }
    }

    // ─────────────────────────────────────────────────────────────────
    //  buildSessionJson
    //
    //  生成一条 session 记录 JSONObject：
    //  {
    //    "id":         sessionId,
    //    "start_time": currentTimeMillis,
    //    "end_time":   currentTimeMillis + timeoutMs,
    //    "duration":   timeoutMs（1分钟）
    //  }
    // ─────────────────────────────────────────────────────────────────
    public JSONObject buildSessionJson() {
        JSONObject obj = new JSONObject();
        try {
            // A single timestamp T is read, so start_time is T, end_time is T + 60,000 and
            // duration is 60,000, making end minus start always equal to duration.
            long currentTimeMillis = System.currentTimeMillis();
            obj.put("id", IdGenerator.generate());
            obj.put("start_time", currentTimeMillis);
            obj.put("end_time", currentTimeMillis + timeoutMs);
            obj.put("duration", timeoutMs);
        } catch (Throwable ignored) {
        }
        // Any fields put before a failure stay in the returned object.
        return obj;
    }

    public long getIntervalMs() {
        // Mode 1 gives 14,400,000 ms, mode 2 gives 28,800,000 ms and mode 3 gives 86,400,000 ms;
        // mode 0 and any other value give 0.
        switch (mode) {
            case MODE_ONE:
                return FOUR_HOURS_MS;
            case MODE_TWO:
                return EIGHT_HOURS_MS;
            case MODE_THREE:
                return ONE_DAY_MS;
            case MODE_NONE:
            default:
                return 0;
        }
    }

    public long getFlushDelayMs() {
        // Any active mode gets 5 * 60 * 1000 = 300,000 ms.
        return mode == MODE_NONE ? 0L : 5 * 60 * 1000L;
    }

    // ─────────────────────────────────────────────────────────────────
    //  ConfigListener 回调
    // ─────────────────────────────────────────────────────────────────
    @Override
    public void onConfigChanged(ConfigManager.ConfigValue config) {
        // This reads the same config slot as getInstance, so an invalid new value keeps the
        // current mode.
        setMode(config.getInt(0));
    }

    public void setMode(int mode) {
        // For example, setMode(4) or setMode(-1) is silently ignored.
        if (mode >= MODE_NONE && mode <= MODE_THREE) {
            this.mode = mode;
        }
    }

    public boolean isEnabled() {
        return mode != MODE_NONE;
    }
}
