/*
 * Adapts the AnalyticsPlugin callbacks to MobclickAgent and UMGameAgent calls. preInit runs at
 * application creation. init starts the SDK through AnalyticsHelper once and sets the inited flag.
 * Activity resume, pause and destroy report only after init, while page, event, game and profile
 * calls are forwarded without that check. Event parameters are rebuilt by AnalyticsHelper, and pay
 * channels are remapped before reaching UMGameAgent.
 */
package com.talmetec.bridge;

import app.monitor.bridge.AnalyticsPlugin;

import app.util.DeviceUtils;
import app.util.LogUtils;

import app.util.codec.StringDecryptKt;

import com.ad.adapter.AnalyticsHelper;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class UmengAnalytics extends AnalyticsPlugin {

    public static final String TAG = StringDecoder.decode(new byte[]{}, 68);
    /**
     * Set by init and checked only by the activity lifecycle callbacks.
     */
    private boolean inited = false;

    @Override
    public void applicationAttachBaseContext(Application application) {

    }

    @Override
    public void applicationOnCreate(Application application) {
        UMConfigure.preInit(application, DeviceUtils.getMetaData(application, StringDecoder.decode(new byte[]{}, 238)), DeviceInfo.getDeviceId4());
    }

    @Override
    public boolean init(Context context) {
        // AnalyticsHelper.initSdk runs only on the first call. Later calls do nothing and still
        // return true.
        if (!inited) {
            AnalyticsHelper.initSdk(context);
        }
        inited = true;
        return true;
    }

    @Override
    public void setDebugMode(boolean enable) {
    }

    @Override
    public void setOpenGLContext(GL10 gl10) {
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) {
            return;
        }
        // Destroying a single activity reports process termination through onKillProcess.
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    @Override
    public void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }


    @Override
    public void event(Context context, String event) {
        event(context, event, (HashMap) null);
    }

    @Override
    public void event(Context context, String event, String label) {
        // The label is stored under the event name itself, so event "x" with label "y" gives {"x":
        // "y"}.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(event, label);
        event(context, event, hashMap);
    }

    @Override
    public void event(Context context, String event, HashMap<String, String> params) {
        Map<String, Object> map = AnalyticsHelper.buildBaseParams(params);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 34),
                StringDecoder.decode(new byte[]{}, 46) + event + StringDecoder.decode(new byte[]{}, 78) + map);
        // For one specific event name containing a given key, a String value is converted to an
        // Integer. If the value is missing, not a String or not numeric, the exception is printed
        // after the remove may already have happened, and the event is still sent.
        if (TextUtils.equals(event, StringDecoder.decode(new byte[]{}, 255))
                && map.containsKey(StringDecryptKt.decrypt(new byte[]{}, 178))) {
            try {
                String str = (String) map.get(StringDecoder.decode(new byte[]{}, 119));
                map.remove(StringDecryptKt.decrypt(new byte[]{}, 229));
                map.put(StringDecryptKt.decrypt(new byte[]{}, 120), Integer.parseInt(str));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        // The special case above compared the unstripped name, while the event is reported under
        // the stripped one.
        String event2 = AnalyticsHelper.stripInvalidChars(event);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 45),
                StringDecoder.decode(new byte[]{}, 252) + event2);
        // An empty parameter map is reported as a plain event without attributes.
        if (map.size() == 0) {
            MobclickAgent.onEvent(context, event2);
        } else {
            MobclickAgent.onEventObject(context, event2, map);
        }
    }

    @Override
    public void buy(String item, int amount, double price) {
        UMGameAgent.buy(item, amount, price);
    }

    @Override
    public void use(String item, int amount, double price) {
        UMGameAgent.use(item, amount, price);
    }

    @Override
    public void bonus(String item, int amount, double price, int trigger) {
        UMGameAgent.bonus(item, amount, price, trigger);
    }


    /**
     * Maps channels 1..29 to 21..49 and 100..149 to 50..99, and every other value to 1. For
     * example 5 becomes 25, 120 becomes 70, and 0 or 30 becomes 1.
     */
    private static int convertPayType(int channel) {
        if (channel >= 1 && channel <= 29) {
            channel += 20;
        } else if (channel >= 100 && channel < 150) {
            channel -= 50;
        } else {
            channel = 1;
        }
        return (channel <= 0 || channel >= 100) ? 1 : channel;
    }

    @Override
    public void bonus(double num, int trigger) {
        UMGameAgent.bonus(num, trigger);
    }

    @Override
    public void pay(double grossAmount, double virtualAmount, int channel) {
        UMGameAgent.pay(grossAmount, virtualAmount, convertPayType(channel));
    }

    @Override
    public void pay(double grossAmount, String item, int amount, double price, int channel) {
        UMGameAgent.pay(grossAmount, item, amount, price, convertPayType(channel));
    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void finishLevel(String level, String message) {
        // The message is not forwarded. Only the level name is reported, and failLevel does the
        // same.
        UMGameAgent.finishLevel(level);
    }


    @Override
    public void failLevel(String level, String message) {
        UMGameAgent.failLevel(level);
    }

    @Override
    public void profileSignIn(String key) {
        MobclickAgent.onProfileSignIn(key);
    }

    @Override
    public void profileSignIn(String key, String value) {
        MobclickAgent.onProfileSignIn(key, value);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void eventValue(Context context, String key, HashMap<String, String> map, int value) {
        MobclickAgent.onEventValue(context, key, map, value);
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> list) {
        MobclickAgent.setFirstLaunchEvent(context, list);
    }

    /**
     * Returns a two-element array of device id and MAC. Both stay null when context is null or
     * when either lookup throws, because the assignments come after both calls and exceptions are
     * discarded.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                String str = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                deviceInfo[0] = str;
                deviceInfo[1] = mac;
            } catch (Exception e) {

            }
        }
        return deviceInfo;
    }
}
