package app.startup;

import app.data.cache.loader.StringCallback;
import app.data.cache.loader.StringPairCallback;
import app.util.LogUtils;

import com.bridemex.device.DeviceInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The channel hub behind app.analytics.core.ChannelManager. startSafely works out the app's channel once
 * and hands it to every channel listener (one added later gets it at once); dispatchEvent hands each
 * handler whose key the event's parameters carry the event name and that parameter's value.
 */
public class StartupManager {

    private static StartupManager instance;

    private final List<StringCallback> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, StringPairCallback> handlers = new ConcurrentHashMap<>();
    private volatile boolean started = false;
    private volatile String channel;

    public static synchronized StartupManager getInstance() {
        if (instance == null) {
            instance = new StartupManager();
        }
        return instance;
    }

    public void startSafely() {
        try {
            if (started) {
                return;
            }
            channel = DeviceInfo.getChannel();
            started = true;
            for (StringCallback listener : listeners) {
                listener.onResult(channel);
            }
        } catch (Throwable t) {
            LogUtils.logDebug("StartupManager", "start failed: " + t);
        }
    }

    public void addListener(StringCallback callback) {
        listeners.add(callback);
        if (started) {
            callback.onResult(channel);
        }
    }

    public void registerCallback(String key, StringPairCallback callback) {
        handlers.put(key, callback);
    }

    public void dispatchEvent(String eventName, Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, StringPairCallback> handler : handlers.entrySet()) {
            if (params.containsKey(handler.getKey())) {
                handler.getValue().onResult(eventName, params.get(handler.getKey()));
            }
        }
    }
}
