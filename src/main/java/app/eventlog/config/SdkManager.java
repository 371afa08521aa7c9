package app.eventlog.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.activity.tracker.ActivityTracker;
import app.activity.tracker.SessionManager;
import app.config2.EntryConfig;
import app.config2.XmlConfig2;
import app.data.cache.loader.StringPairCallback;
import app.ui.base.AppContext;

/**
 * The SDK side's view of the app: its application, the activity in front, the debug switch and a
 * background executor.
 */
public final class SdkManager {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final SdkManager INSTANCE = new SdkManager();

    private final List<EventListener> configCallbacks = new CopyOnWriteArrayList<>();
    private volatile EntryConfig entryConfig = new EntryConfig(null);
    private volatile XmlConfig2 activeInfo = new XmlConfig2(Collections.emptyMap());

    private SdkManager() {
    }

    /** Told when a part of the SDK's config has been loaded. */
    public interface EventListener {
        void onEvent(ConfigEventType configEventType, ConfigItemType configItemType);
    }

    public void addConfigCallback(EventListener listener) {
        configCallbacks.add(listener);
    }

    /** The same as a config callback, told the names of the config event and item. */
    public void addStringCallback(StringPairCallback callback) {
        addConfigCallback((event, item) -> callback.onResult(event.name(), item.name()));
    }

    /** The ad entries of the config last loaded. */
    public EntryConfig getEntryConfig() {
        return entryConfig;
    }

    /** The plain values of the config last loaded. */
    public XmlConfig2 getActiveInfo() {
        return activeInfo;
    }

    /** Takes a loaded config and tells the listeners that both its parts changed. */
    public void updateConfig(EntryConfig entries, XmlConfig2 values) {
        entryConfig = entries;
        activeInfo = values;
        for (EventListener listener : configCallbacks) {
            listener.onEvent(ConfigEventType.EVENT_1, ConfigItemType.ITEM_1);
            listener.onEvent(ConfigEventType.EVENT_2, ConfigItemType.ITEM_1);
        }
    }

    /** The native SDK's cache, resources and placeholder work: it is off (see isReady), so these do nothing. */
    public void clearCacheData() {
    }

    public void releaseResources() {
    }

    public void onPlaceholder() {
    }

    public static SdkManager obtainInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppContext.INSTANCE.getApplication();
    }

    public Context getContext() {
        return getApplication();
    }

    public Activity getActivity() {
        return getLastActivity();
    }

    /** The activity that was resumed last. */
    public Activity getLastActivity() {
        return ActivityTracker.getInstance().getCurrentActivityValue();
    }

    /** The debug switch, set from the debug marker at start and from the debug settings page. */
    public boolean isDebugEnabled() {
        return SessionManager.instance.isEnabled();
    }

    /** Whether the native SDK is up; its library is not in the tree, so native calls stay off. */
    public boolean isReady() {
        return false;
    }

    /** Whether the native SDK matched this build's channel (PayUtils then prefers the OAID); it is off, so none. */
    public boolean hasChannelMatch() {
        return isReady();
    }

    /** Hands the native SDK the account id (the identity service's channel name); it is off, so only the log gets it. */
    public void setAccountId(String accountId) {
        android.util.Log.d("SdkManager", "account id " + accountId + (isReady() ? "" : " (native SDK off)"));
    }

    /**
     * Hands the native SDK a channel and the code found for it (the buy channel the attribution found);
     * the native SDK is off (see isReady), so the values only go to the log.
     */
    public void reportError(String channel, String code, int type) {
        android.util.Log.d("SdkManager", "channel " + channel + " code " + code + " type " + type + (isReady() ? "" : " (native SDK off)"));
    }
}
