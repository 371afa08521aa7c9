package app.analytics.session;

import app.util.KvStore;

import java.util.HashMap;
import java.util.Map;

/** Page time kept between events (the next event carries it as "duration", ms) and the level event's values. */
public class EventHelper {

    public static final String KEY_DURATION = "analytics_pending_duration";

    private static EventHelper instance;

    private long pendingDuration = 0;

    public static synchronized EventHelper getInstance() {
        if (instance == null) {
            instance = new EventHelper();
        }
        return instance;
    }

    public synchronized void load() {
        pendingDuration = KvStore.getLong(KEY_DURATION, 0L);
    }

    public synchronized void addDuration(int millis) {
        pendingDuration += millis;
        KvStore.putLong(KEY_DURATION, pendingDuration);
    }

    /** The values of a level event: its status (-1 failed, 0 started, 1 finished), level and result. */
    public HashMap<String, Object> buildParams(int status, String level, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("level", level);
        params.put("value", value);
        return params;
    }

    /** Hands the page time gathered so far to the event. */
    public synchronized void process(String eventName, Map<String, Object> values) {
        if (pendingDuration > 0) {
            values.put("duration", pendingDuration);
            pendingDuration = 0;
            KvStore.putLong(KEY_DURATION, 0L);
        }
    }
}
