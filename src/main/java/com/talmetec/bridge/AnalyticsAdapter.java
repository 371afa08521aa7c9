/*
 * Adapts the analytics plugin interface onto the shared AnalyticsAgent singleton. The event
 * overloads funnel into one path: the name-only form passes an empty value, the string form wraps
 * a non-empty value in a map keyed by the event name, and the map form copies into an Object map
 * and calls the synchronized static trackEvents. Lifecycle, level, page and upload callbacks each
 * forward to a single agent call. The payment, bonus, profile, player-level, debug-mode, GL and
 * activity-result hooks are empty. applicationAttachBaseContext initialises the agent with the
 * Application, and init(Context) calls initSdk.
 */
package com.talmetec.bridge;

import app.monitor.bridge.AnalyticsPlugin;
import app.analytics.session.AnalyticsAgent;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * 将统计插件接口转发给统计代理
 */
public class AnalyticsAdapter extends AnalyticsPlugin {

    // ─── 事件上报核心 ───

    /**
     * 同步上报事件
     */
    public static synchronized void trackEvents(String eventName, Map<String, Object> params) {
        // Static and synchronized on the class, so events from any adapter instance or direct
        // caller reach the agent one at a time.
        AnalyticsAgent.getInstance().trackEvent(eventName, params);
    }

    /**
     * 上报不带值的事件
     */
    @Override
    public void event(Context ctx, String name) {
        // An empty value makes the string overload send an empty map, so the event carries no
        // parameters.
        event(ctx, name, "");
    }

    /**
     * 上报事件（带字符串值）
     */
    @Override
    public void event(Context ctx, String name, String value) {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            // Example: event(ctx, "open", "home") sends {open=home}, while a null or empty value
            // sends an empty map.
            if (!TextUtils.isEmpty(value)) {
                map.put(name, value);
            }
            event(ctx, name, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报事件（带 Map 参数）
     */
    @Override
    public synchronized void event(Context ctx, String name, HashMap<String, String> params) {
        try {
            HashMap<String, Object> objParams = new HashMap<String, Object>();
            // putAll throws on a null params map; the catch below then prints and logs it, and the
            // event is not sent.
            objParams.putAll(params);
            AnalyticsAdapter.trackEvents(name, objParams);
        } catch (Throwable e) {
            e.printStackTrace();
            String tag = StringDecryptKt.decryptString(new byte[]{}, 38);
            String errMsg = StringDecryptKt.decryptString(new byte[]{}, 5) + e;
            // Debug-logs the exception text under a tag, in addition to the printed stack trace.
            LogUtils.debugTraced(tag, errMsg);
        }
    }

    /**
     * Empty, so events with a numeric value are not forwarded anywhere.
     */
    @Override
    public void eventValue(Context ctx, String name, HashMap<String, String> params, int value) {
    }

    // ─── 支付与充值 ───

    @Override
    public void bonus(double amount, int count) {
    }

    @Override
    public void bonus(String source, int count, double amount, int currency) {
    }

    @Override
    public void buy(String item, int count, double amount) {
    }

    @Override
    public void pay(double totalAmount, double creditsSpent, int currency) {
    }

    @Override
    public void pay(double totalAmount, String itemId, int count, double totalPrice, int currency) {
    }

    @Override
    public void use(String item, int count, double amount) {
    }

    @Override
    public void profileSignIn(String uid) {}

    @Override
    public void profileSignIn(String provider, String uid) {}

    @Override
    public void profileSignOff() {}

    @Override
    public void setAccountId(String userId) {
        // The account id goes to the agent's saveConfigValue; it is trackCustomParameter that
        // calls setUserId.
        AnalyticsAgent.getInstance().saveConfigValue(userId);
    }

    @Override
    public void setPlayerLevel(int level) {}

    @Override
    public void setDebugMode(boolean enable) {}

    @Override
    public void failLevel(String levelId, String reason) {
        // The three level callbacks share trackCustomEvent and differ by the first argument: -1
        // for fail, 1 for finish, 0 for start (with an empty third argument).
        AnalyticsAgent.getInstance().trackCustomEvent(-1, levelId, reason);
    }

    @Override
    public void finishLevel(String levelId, String score) {
        AnalyticsAgent.getInstance().trackCustomEvent(1, levelId, score);
    }

    @Override
    public void startLevel(String levelId) {
        AnalyticsAgent.getInstance().trackCustomEvent(0, levelId, "");
    }

    @Override
    public void onPageStart(String pageName) {
        // Page start and page end send the page name under two different event keys through the
        // same value-event call.
        AnalyticsAgent.getInstance().trackValueEvent(
            StringDecryptKt.decryptString(new byte[]{}, 10), pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        AnalyticsAgent.getInstance().trackValueEvent(
            StringDecryptKt.decryptString(new byte[]{}, 44), pageName);
    }

    @Override
    public void setOpenGLContext(GL10 gl) {}

    @Override
    public void trackCustomParameter(String key) {
        AnalyticsAgent.getInstance().setUserId(key);
    }

    @Override
    public void trackCommonParameter(Map<String, Object> params) {
        AnalyticsAgent.getInstance().setGlobalParams(params);
    }

    @Override
    public void applicationAttachBaseContext(Application app) {
        AnalyticsAgent.getInstance().init(app);
    }

    @Override
    public void applicationOnCreate(Application app) {
        AnalyticsAgent.getInstance().recordFirstLaunch();
    }

    @Override
    public void onPause(Activity activity) {
        // onPause and onResume map to the agent's onPageStop and onPageStart for the same
        // activity, so they should come in pairs.
        AnalyticsAgent.getInstance().onPageStop(activity);
    }

    @Override
    public void onResume(Activity activity) {
        AnalyticsAgent.getInstance().onPageStart(activity);
    }

    @Override
    public void onCreate(Activity activity) {
        // Called for every activity creation, so onAppForeground runs once per created activity,
        // not once per process.
        AnalyticsAgent.getInstance().onAppForeground();
    }

    @Override
    public void onDestroy(Activity activity) {
        // The agent is flushed whenever any activity is destroyed.
        AnalyticsAgent.getInstance().flush();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void realTimeUpload(String body, HashMap<String, Object> extra) {
        // Both upload hooks pass their arguments unchanged to the agent's local-save and persist
        // calls.
        AnalyticsAgent.getInstance().saveLocalEvent(body, extra);
    }

    @Override
    public void crashUpload(String crashType, HashMap<String, Object> info) {
        AnalyticsAgent.getInstance().persistEvent(crashType, info);
    }

    @Override
    public boolean init(Context ctx) {
        AnalyticsAgent.getInstance().initSdk(ctx);
        // Returns true regardless of initSdk's outcome; only an exception thrown from it prevents
        // the return.
        return true;
    }
}
