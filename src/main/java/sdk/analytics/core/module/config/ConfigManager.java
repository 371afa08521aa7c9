package sdk.analytics.core.module.config;

import app.util.AdReporter;
import app.util.KvStore;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The analytics SDK's settings: whether events are reported, the user's profile values that go with
 * every event, the session count and first day, and the events tracked before the SDK was started.
 */
public class ConfigManager {

    public static final String KEY_REPORT_STATE = "analytics_report_state";
    public static final String KEY_USER_ID = "analytics_user_id";
    public static final String KEY_SESSION_COUNT = "analytics_session_count";
    public static final String KEY_FIRST_DATE = "analytics_first_date";

    private static ConfigManager instance;

    /** Values added to every event. */
    public HashMap<String, Object> userProfile = new HashMap<>();

    private final List<Object[]> cachedEvents = new ArrayList<>();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** Reads the stored user id back into the profile. */
    public void load() {
        String userId = KvStore.getString(KEY_USER_ID, "");
        if (!TextUtils.isEmpty(userId)) {
            userProfile.put("user_id", userId);
        }
    }

    public void startSession() {
        saveInt(KEY_SESSION_COUNT, getInt(KEY_SESSION_COUNT, 0) + 1);
    }

    /** 0 when the server turned reporting off, else 1. */
    public int getReportState() {
        return getInt(KEY_REPORT_STATE, 1);
    }

    public void setUserId(String userId) {
        KvStore.putString(KEY_USER_ID, userId);
        userProfile.put("user_id", userId);
    }

    public void setGlobalParams(Map<String, Object> values) {
        if (values != null) {
            userProfile.putAll(values);
        }
    }

    public void setUserProperties(String action, HashMap<String, String> values) {
        if (values != null) {
            userProfile.putAll(values);
        }
    }

    public void saveInt(String key, int value) {
        KvStore.putInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return KvStore.getInt(key, defaultValue);
    }

    /** Puts the device's model and system version into the profile. */
    public void initDevice() {
        userProfile.put("model", Build.MODEL);
        userProfile.put("os_version", Build.VERSION.RELEASE);
    }

    /** Keeps the day of the first start. */
    public void initDate() {
        if (TextUtils.isEmpty(KvStore.getString(KEY_FIRST_DATE, ""))) {
            KvStore.putString(KEY_FIRST_DATE, AdReporter.getInstance().getDateTag());
        }
    }

    /** Keeps an event tracked before the SDK was started, until the store takes it. */
    public synchronized void cacheEvent(String eventName, Map<String, Object> values) {
        cachedEvents.add(new Object[]{eventName, values});
    }

    /** The events kept before the start, each as {name, values}; the list is emptied. */
    public synchronized List<Object[]> takeCachedEvents() {
        List<Object[]> events = new ArrayList<>(cachedEvents);
        cachedEvents.clear();
        return events;
    }
}
