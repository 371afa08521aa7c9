package app.analytics.session;

import app.util.KvStore;
import sdk.analytics.core.module.storage.EventStore;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The event rules the analytics server sends (kept under KEY_RULES): "whitelist" (events sent even by a
 * device without the send right), "filters" (event name to filter type) and "local" (events kept on the
 * device instead of being uploaded).
 */
public class EventRuleManager {

    public static final String KEY_RULES = "analytics_rules";
    /** A filtered event of this type is kept on the device; of any other type it is dropped. */
    public static final int FILTER_KEEP_LOCAL = 1;

    private static EventRuleManager instance;

    private final Set<String> whitelist = new HashSet<>();
    private final Set<String> localEvents = new HashSet<>();
    private final Map<String, Integer> filters = new HashMap<>();

    public static synchronized EventRuleManager getInstance() {
        if (instance == null) {
            instance = new EventRuleManager();
        }
        return instance;
    }

    public void init() {
        loadConfig();
    }

    public synchronized void loadConfig() {
        whitelist.clear();
        localEvents.clear();
        filters.clear();
        String text = KvStore.getString(KEY_RULES, "");
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            JSONObject rules = new JSONObject(text);
            addAll(rules.optJSONArray("whitelist"), whitelist);
            addAll(rules.optJSONArray("local"), localEvents);
            JSONObject filterTypes = rules.optJSONObject("filters");
            if (filterTypes != null) {
                for (java.util.Iterator<String> names = filterTypes.keys(); names.hasNext(); ) {
                    String name = names.next();
                    filters.put(name, filterTypes.optInt(name, -1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void addAll(JSONArray names, Set<String> into) {
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.length(); i++) {
            into.add(names.optString(i));
        }
    }

    public synchronized boolean isWhitelisted(String eventName) {
        return whitelist.contains(eventName);
    }

    /** The filter type of the event; -1 when it is not filtered. */
    public synchronized int getFilterType(String eventName) {
        Integer type = filters.get(eventName);
        return type == null ? -1 : type;
    }

    public void applyFilter(int filterType, String eventName, Map<String, Object> values) {
        if (filterType == FILTER_KEEP_LOCAL) {
            EventStore.getInstance().dispatchLocal(eventName, values);
        }
    }

    public synchronized boolean isLocalEvent(String eventName) {
        return localEvents.contains(eventName);
    }
}
