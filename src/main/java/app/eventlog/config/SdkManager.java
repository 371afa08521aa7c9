package app.eventlog.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.activity.tracker.ActivityTracker;
import app.activity.tracker.SessionManager;
import app.ui.base.AppContext;

/**
 * The SDK side's view of the app: its application, the activity in front, the debug switch and a
 * background executor.
 */
public final class SdkManager {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final SdkManager INSTANCE = new SdkManager();

    private SdkManager() {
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

    /**
     * Hands the native SDK a channel and the code found for it (the buy channel the attribution found);
     * the native SDK is off (see isReady), so the values only go to the log.
     */
    public void reportError(String channel, String code, int type) {
        android.util.Log.d("SdkManager", "channel " + channel + " code " + code + " type " + type + (isReady() ? "" : " (native SDK off)"));
    }
}
