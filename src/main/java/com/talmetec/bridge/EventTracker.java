/*
 * Static helpers that send events to the AnalyticsManager, using the application held by
 * SdkManager as context. One helper converts an Object map into a string map, one sends a string
 * map as given, and one sends a bare event except for a single preset id, which gets four
 * parameters read from RemoteConfig. Each of the three event helpers catches any Throwable and
 * prints it, so callers see no exception.
 */
package com.talmetec.bridge;

import app.monitor.bridge.AnalyticsManager;
import app.eventlog.config.SdkManager;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.app.config.RemoteConfig;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报工具类
 */
public final class EventTracker {

    private static boolean reportEnabled = false;

    private EventTracker() {
        // utility class, no instantiation
    }

    /**
     * 上报带参数的事件
     * @param eventId   事件ID
     * @param eventData 事件数据 Map
     */
    public static void trackEventWithParams(String eventId, Map<String, Object> eventData) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            if (eventData != null) {
                for (String key : eventData.keySet()) {
                    // Values become strings by concatenation, so {level=3} is sent as {level="3"}
                    // and a null value is sent as the text "null".
                    params.put(key, eventData.get(key) + "");
                }
            }
            AnalyticsManager.getInstance().event(
                SdkManager.obtainInstance().getApplication(), eventId, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报事件；特定事件附带从配置读取的参数
     * @param eventId 事件ID
     */
    public static void trackEventWithIds(String eventId) {
        try {
            // Only this preset id gets the extra parameters; any other id takes the early return
            // with no parameters.
            String presetEventId = StringDecryptKt.decryptString(new byte[]{}, 234);
            // 非特定事件直接上报
            if (!TextUtils.equals(eventId, presetEventId)) {
                AnalyticsManager.getInstance().event(
                    SdkManager.obtainInstance().getApplication(), eventId);
                return;
            }

            // 特定事件附带配置中的参数
            HashMap<String, String> params = new HashMap<String, String>();
            // This inner catch means a failure while reading config drops the preset event
            // entirely rather than sending it without parameters.
            try {
                params.put(StringDecoder.decode(new byte[]{}, 208),
                    RemoteConfig.getConfigValue(StringDecoder.decode(new byte[]{}, 182)));
                params.put(StringDecryptKt.decryptString(new byte[]{}, 199),
                    RemoteConfig.getConfigValue(StringDecryptKt.decryptString(new byte[]{}, 96)));
                params.put(StringDecoder.decode(new byte[]{}, 97),
                    RemoteConfig.getConfigValue(StringDecryptKt.decryptString(new byte[]{}, 248)));
                params.put(StringDecryptKt.decryptString(new byte[]{}, 167),
                    RemoteConfig.getConfigValue(StringDecryptKt.decryptString(new byte[]{}, 177)));
                AnalyticsManager.getInstance().event(
                    SdkManager.obtainInstance().getApplication(), eventId, params);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 Map 参数事件
     */
    public static void trackEventMap(String eventId, HashMap<String, String> params) {
        try {
            // params is passed straight through, so the manager receives the caller's own map,
            // including null.
            AnalyticsManager.getInstance().event(
                SdkManager.obtainInstance().getApplication(), eventId, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void checkReportEnabled() {
        boolean enabled = reportEnabled;
    }
}
