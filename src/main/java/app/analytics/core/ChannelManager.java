/*
 * Process-wide singleton, fetched through obtain(), that forwards events, startup and callback
 * registration to StartupManager and fans Activity lifecycle calls out to its state listeners.
 * Event listeners are kept by level in one map and state listeners in another, and an optional
 * Action is stored for other code to run. Start notifications go out only for the Activity whose
 * local class name matches StartupConfig's link text.
 */
package app.analytics.core;

import app.util.codec.StringDecryptKt;
import app.startup.StartupManager;
import app.data.cache.loader.StringCallback;
import app.data.cache.loader.StringPairCallback;
import app.config2.StartupConfig;
import app.dispatch.base.SingletonBase;
import app.util.KvStore;
import app.util.LogUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class ChannelManager extends SingletonBase {

  public static final int CODE_ZERO = 0;
  public static final int CODE_ONE = 1;
  public static final int CODE_TWO = 2;
  public static final int CODE_NONE = -1;
  public Action action;
  /**
   * Visited by the four onActivity methods in HashMap iteration order, which is not defined.
   */
  private final HashMap<Integer, ActivityStateListener> stateListeners = new HashMap<>();
  /**
   * Keyed by level, so a second listener put at the same level replaces the first.
   */
  private HashMap<Integer, EventListener> eventListeners = new HashMap<>();

  public ChannelManager() {
    new HashMap<>();
  }

  /**
   * SingletonBase creates and caches the instance per class; the cast holds because
   * ChannelManager.class is the key passed.
   */
  public static ChannelManager obtain() {
    return (ChannelManager) SingletonBase.getInstance(ChannelManager.class);
  }

  public void event(String eventName, HashMap<String, String> params) {
    StartupManager.getInstance().dispatchEvent(eventName, params);
  }

  public void init() {
    StartupManager.getInstance().startSafely();
  }

  public void putEventListener(int level, EventListener eventListener) {
    eventListeners.put(level, eventListener);
  }

  public void setLogLevel(int logLevel) {
    // The level is persisted in KvStore under a key produced by StringDecoder, not held in this
    // object.
    KvStore.putInt(StringDecoder.decode(new byte[]{}, 111), logLevel);
  }

  public void setAction(Action action) {
    this.action = action;
  }

  public void addListener(StringCallback callback) {
    StartupManager.getInstance().addListener(callback);
  }

  public void registerHandler(String event, StringPairCallback callback) {
    StartupManager.getInstance().registerCallback(event, callback);
  }

  public void addEventListener(EventListener eventListener) {
    // Always uses level CODE_ZERO, so each call replaces the listener added by the previous one.
    putEventListener(CODE_ZERO, eventListener);
  }

  public void onActivityStop() {
    if (stateListeners.size() > 0) {
      for (ActivityStateListener listener : stateListeners.values()) {
        listener.onActivityStop();
      }
    }
  }

  public void onActivityResume() {
    if (stateListeners.size() > 0) {
      for (ActivityStateListener listener : stateListeners.values()) {
        listener.onActivityResume();
      }
    }
  }

  public void onActivityPause() {
    if (stateListeners.size() > 0) {
      for (ActivityStateListener listener : stateListeners.values()) {
        listener.onActivityPause();
      }
    }
  }

  public void onActivityStart(Activity activity) {
    // A null Activity, a name mismatch or an empty listener map all return silently; the debug
    // line is logged only when start listeners are about to run.
    if (activity != null && TextUtils.equals(activity.getLocalClassName(), StartupConfig.getInstance().getLinkText()) && stateListeners.size() > 0) {
      LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 58), StringDecryptKt.decryptString(new byte[]{}, 237));
      for (ActivityStateListener listener : stateListeners.values()) {
        listener.onActivityStart();
      }
    }
  }

  public interface Action {

    void run();
  }

  public interface EventListener {

    void onEvent(String event, Map<String, String> data);
  }
}
