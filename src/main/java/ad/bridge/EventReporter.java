/*
 * Collects events, forwards each to two event channels, and runs three separate abuse checks that
 * each send their own fixed event when they fire. recordEvent advances the stage and level
 * counters, checks how fast events arrive, emits stage and level milestones through reportStage,
 * and then marks a hit in the shared slot ring. markPending writes pending marks into the same
 * ring and can lower the hit count. trackRequest keeps its own per-window request counter. Only
 * the ring updates hold a lock, on slotStates; the timestamp list, the request counters and stage
 * and level are changed without one.
 */
package ad.bridge;

import app.eventlog.config.EventLogger;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.talmetec.bridge.EventTracker;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import app.core.base.common.reporter.ReporterBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报管理类，负责事件的采集、防刷判定并分发到两个事件通道。
 *
 * 内部维护一个 16 槽环形缓冲区用于防刷判定；
 * 当命中计数达到 {@value #BATCH_THRESHOLD} 次时触发熔断并重置缓冲区。
 * 另维护一个 60 秒窗口频率检测——窗口内超过 100 次触发洪水熔断。
 */
public class EventReporter extends ReporterBase {
    /** 防刷批次熔断阈值（环形缓冲命中次数） */
    private static final int BATCH_THRESHOLD = 6;
    /** 频率检测最小容忍间隔 */
    private static final long FREQ_MIN_INTERVAL = 180L;
    /** 频率检测滑动窗口大小 */
    private static final int FREQ_WINDOW = 9;

    /** 环形缓冲区槽位总数 */
    private static final int RING_SIZE = 16;

    /** 槽位状态：0=空, 1=待处理, 2=命中 */
    private final int[] slotStates = new int[RING_SIZE];
    /** 当前写指针 */
    private int ringIndex;
    /** 命中计数 */
    private int errorCount;
    /** 事件提交时间戳滑动窗口 */
    private ArrayList<Long> timestamps = new ArrayList<>();

    /** 静态单例 */
    private static final EventReporter instance = new EventReporter();

    /** 60 秒频率统计窗口起点 */
    private long windowStart;
    /** 窗口内请求计数 */
    private int requestCount;

    // ==================== 常量 ====================
    private static final int THRESHOLD = 100;

    // ==================== 业务字段 ====================
    private int stage;
    /**
     * Counts recordEvent calls whose name equals one particular string; nothing lowers it, so each
     * milestone in reportStage can be reached only once.
     */
    private int level;
    /** 已上报过等级事件的 level */
    private int reportedLevel;

    /**
     * 触发防刷熔断：上报事件并记录日志。
     */
    private void reportBlocked() {
        // Sends the block event, then logs; resetting the ring is left to the caller.
        report(StringDecryptKt.decryptString(new byte[]{}, 248));
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 226), StringDecryptKt.decryptString(new byte[]{}, 13));
    }

    /**
     * 触发洪水熔断：窗口内请求超阈值时上报事件并记录日志。
     */
    private void reportFlood() {
        // Sends the flood event; trackRequest has already restarted the window before this call.
        report(StringDecoder.decode(new byte[]{}, 115));
        LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 157), StringDecryptKt.decryptString(new byte[]{}, 27));
    }

    /**
     * 判断事件是否属于可采样范围（排除名称含特定关键字的事件）。
     *
     * @param event 事件名称
     * @return 是否可采样
     */
    private boolean isAllowed(String event) {
        // A null or empty name is always rejected, so later code never lowercases null.
        if (TextUtils.isEmpty(event)) return false;
        // toLowerCase() uses the default locale, so the matching against the three substrings
        // ignores case.
        String low = event.toLowerCase();
        return !low.contains(StringDecryptKt.decryptString(new byte[]{}, 187)) &&
                !low.contains(StringDecryptKt.decryptString(new byte[]{}, 200)) &&
                !low.contains(StringDecryptKt.decryptString(new byte[]{}, 13));
    }

    /** 获取单例实例。 */
    public static EventReporter getInstance() {
        // The instance is created eagerly when the class loads, so every caller shares one set of
        // counters and one ring.
        return instance;
    }

    /**
     * 向两个事件通道发送事件。
     *
     * @param event  事件名称
     * @param params 附加参数 (可空)
     */
    public void sendEvent(String event, Map<String, String> params) {
        // A null params selects the plain-message call on the first channel.
        if (params != null) {
            EventLogger.logWithExtras(event, params);
        } else {
            EventLogger.logMessage(event);
        }
        // Only the second channel is guarded: an exception from EventLogger reaches the caller and
        // EventTracker is skipped, while a failure inside EventTracker is swallowed.
        try {
            Map<String, Object> extras = new HashMap<>();
            if (params != null) {
                extras.putAll(params);
            }
            EventTracker.trackEventWithParams(event, extras);
        } catch (Exception ignored) {
        }
    }

    /**
     * 记录事件，进入环形防刷判定。
     * 先做频率检测和阶段上报，再做环形缓冲区命中判定。
     *
     * @param event 事件名称
     */
    public void recordEvent(String event) {
        // The event must not be null, because equals is called on it before isAllowed runs.
        stage++;
        if (event.equals(StringDecryptKt.decryptString(new byte[]{}, 144))) {
            level++;
        }

        // 滑动窗口频率检测
        if (timestamps.size() < FREQ_WINDOW) {
            // Until nine timestamps are stored, each call only records its time.
            timestamps.add(DeviceInfo.getElapsedRealtime());
        } else if (timestamps.size() == FREQ_WINDOW) {
            // Compares now with the oldest of the nine stored times, in the units of
            // getElapsedRealtime.
            long delta = DeviceInfo.getElapsedRealtime() - timestamps.get(0);
            // If nine events span more than 180 units, the window slides forward with a fresh
            // reading; otherwise the list is emptied and must fill up again before the next check.
            if (delta > FREQ_MIN_INTERVAL) {
                timestamps.remove(0);
                timestamps.add(DeviceInfo.getElapsedRealtime());
            } else {
                timestamps.clear();
                report(StringDecoder.decode(new byte[]{}, 164));
            }
        }

        // Stage and level milestones are checked on every call, including events that isAllowed
        // rejects.
        reportStage();
        if (!isAllowed(event)) return;
        // ==== 环形缓冲防刷判定 ====
        synchronized (slotStates) {
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 124), StringDecryptKt.decryptString(new byte[]{}, 224) + ringIndex + StringDecryptKt.decryptString(new byte[]{}, 77) + errorCount);

            // The slot is chosen modulo 16, so after index 15 writes wrap back to slot 0.
            int writePos = ringIndex % RING_SIZE;
            // Only a slot that is not already a hit adds to the count. For example, six calls on
            // an empty ring raise errorCount to 6 and trigger the block.
            if (slotStates[writePos] != 2) {
                errorCount++;
            }
            slotStates[ringIndex % RING_SIZE] = 2;  // 标记当前槽位
            ringIndex++;
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 37) + ringIndex + StringDecryptKt.decryptString(new byte[]{}, 150) + errorCount);
            if (errorCount >= BATCH_THRESHOLD) {
                reportBlocked();
                ringIndex = 0;
                errorCount = 0;
                // Copying a fresh zeroed array sets every slot back to empty (0).
                System.arraycopy(new int[RING_SIZE], 0, slotStates, 0, RING_SIZE);
            }
        }
    }

    /**
     * 标记待处理事件到环形缓冲区。
     *
     * @param event 事件名称
     */
    public void markPending(String event) {
        // markPending shares the lock and write pointer with recordEvent, so the two calls
        // interleave in one ring.
        if (!isAllowed(event)) return;
        synchronized (slotStates) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{(byte) 0xED, (byte) 0x82, (byte) 0xEE, (byte) 0x8A, (byte) 0xF6, (byte) 0xA7, (byte) 0xC7, (byte) 0x3F, (byte) 0x77, (byte) 0x74, (byte) 0x31, (byte) 0x88, (byte) 0xE0, (byte) 0x8A, (byte) 0x8B, (byte) 0x70, (byte) 0x99, (byte) 0x62, (byte) 0xAB, (byte) 0x8F, (byte) 0x29, (byte) 0x5B, (byte) 0xFA, (byte) 0x51, (byte) 0x1E, (byte) 0xED, (byte) 0xFC, (byte) 0xE2, (byte) 0x1F, (byte) 0xD3, (byte) 0x65, (byte) 0x39, (byte) 0x19, (byte) 0x14, (byte) 0x76}, 28) + ringIndex + StringDecoder.decode(new byte[]{}, 190) + errorCount);

            int writePos = ringIndex % RING_SIZE;
            // Overwriting a hit lowers the count. For example, after five recordEvent calls and
            // eleven markPending calls, the next markPending reaches slot 0 again and drops
            // errorCount from 5 to 4.
            if (slotStates[writePos] == 2) {
                errorCount--;
            }
            // The slot becomes pending (1), so a later recordEvent landing here counts it as a new
            // hit.
            slotStates[ringIndex % RING_SIZE] = 1;  // 标记待处理
            ringIndex++;
        }
    }

    /**
     * 追踪请求频率（60 秒窗口）。
     * 超过约束值触发洪水熔断。
     *
     * @param event 事件名称
     */
    public void trackRequest(String event) {
        if (!isAllowed(event)) return;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 14), StringDecryptKt.decryptString(new byte[]{}, 188) + requestCount + StringDecoder.decode(new byte[]{}, 17) + windowStart);
        long elapsed = DeviceInfo.getElapsedRealtime() - windowStart;
        // A negative gap, or a gap over 60000, restarts the window. With windowStart at 0, the
        // first call restarts it whenever the current time is above 60000.
        if (elapsed > 60000L || elapsed < 0L) {
            requestCount = 0;
            windowStart = DeviceInfo.getElapsedRealtime();
        }

        // The count is checked after the increment, so the 101st call in one window triggers the
        // flood event.
        requestCount++;
        if (requestCount > THRESHOLD) {
            requestCount = 0;
            windowStart = DeviceInfo.getElapsedRealtime();
            reportFlood();
        }
    }

    /** 根据当前 stage 和 level 上报阶段/等级事件。 */
    public void reportStage() {
        // 阶段事件
        switch (stage) {
            // Stage events match exact values only. Because reportStage is public, calling it
            // directly while stage is 20 sends the stage-20 event again.
            case 20:
                report(StringDecoder.decode(new byte[]{}, 236));
                break;
            case 30:
                report(StringDecryptKt.decryptString(new byte[]{}, 54));
                break;
            case 40:
                report(StringDecryptKt.decryptString(new byte[]{}, 147));
                break;
            case 50:
                report(StringDecryptKt.decryptString(new byte[]{}, 13));
                break;
        }
        // 等级事件（每个等级只上报一次）
        if (level == reportedLevel) return;
        // reportedLevel is updated for every new level, not only for 10, 20 and 30, so each level
        // value passes this switch once.
        reportedLevel = level;
        switch (level) {
            case 10:
                report(StringDecryptKt.decryptString(new byte[]{}, 117));
                break;
            case 20:
                report(StringDecryptKt.decryptString(new byte[]{}, 95));
                break;
            case 30:
                report(StringDecoder.decode(new byte[]{}, 184));
                break;
        }
    }

    /** 上报一个无参数事件。 */
    public void report(String event) {
        // Sends with null params, so only the plain-message path is used.
        sendEvent(event, null);
    }

    /** 上报一个带参数的事件（固定事件名）。 */
    public void reportWithParams(Map<String, String> params) {
        // params may be null here; sendEvent then falls back to the plain-message call.
        sendEvent(StringDecryptKt.decryptString(new byte[]{}, 42), params);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 49), StringDecryptKt.decryptString(new byte[]{}, 37));
    }
}
