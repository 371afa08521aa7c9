/*
 * Sends analytics events and payments to the Umeng SDK through the AnalyticsAdapter interface.
 * init starts the SDK via AnalyticsHelper. The three-argument event method picks a label from the
 * event name, copies the caller's params and adds device identifiers from DeviceInfo. It then
 * converts the map with AnalyticsHelper.buildEventParams and reports it through MobclickAgent.
 * Payments go straight to UMGameAgent, and the other event overloads and lifecycle callbacks do
 * nothing.
 */
package com.app.analytics;

import app.util.LogUtils;
import app.analytics.core.AnalyticsAdapter;
import com.u.boh.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ad.adapter.AnalyticsHelper;
import com.bridemex.device.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class AnalyticsEventReporter extends AnalyticsAdapter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 198);

    @Override
    public boolean init(Context context) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 13));
        // Always returns true whatever the SDK setup does, so callers cannot detect a failed start
        // from this result.
        AnalyticsHelper.initSdk(context);
        return true;
    }

    @Override
    public void event(Context context, String event, HashMap<String, String> params) {
        // Values are typed as Object so numeric params can be stored as Integer beside plain
        // strings.
        HashMap<String, Object> hashMap = new HashMap<>();
        // Stays empty when the event matches none of the compared names, which sends the event
        // under its own name below.
        String pNative;
        if (event.equals(StringDecoder.decode(new byte[]{}, 62))) {
            pNative = StringDecoder.decode(new byte[]{}, 106);
        } else if (event.equals(StringDecoder.decode(new byte[]{}, 240))) {
            pNative = StringDecoder.decode(new byte[]{}, 191);
        } else if (event.equals(StringDecoder.decode(new byte[]{}, 62))) {
            pNative = StringDecoder.decode(new byte[]{}, 188);
        } else if (event.equals(StringDecoder.decode(new byte[]{}, 51))) {
            pNative = StringDecoder.decode(new byte[]{}, 232);
        } else if (event.equals(StringDecoder.decode(new byte[]{}, 109))) {
            pNative = StringDecoder.decode(new byte[]{}, 185);
        } else if (event.equals(StringDecoder.decode(new byte[]{}, 21))) {
            pNative = StringDecoder.decode(new byte[]{}, 138);
        } else {
            pNative = "";
        }
        // Skips one excluded key. Keys containing a marker substring with a non-empty value are
        // parsed as Integer: "12" becomes 12, while "12a" fails parsing and is kept as the string.
        for (String key : params.keySet()) {
            if (!StringDecoder.decode(new byte[]{}, 111).equals(key)) {
                String value = params.get(key);
                if (!key.contains(StringDecoder.decode(new byte[]{}, 211)) || TextUtils.isEmpty(value)) {
                    hashMap.put(key, value);
                } else {
                    try {
                        hashMap.put(key, Integer.valueOf(value));
                    } catch (Exception unused) {
                        hashMap.put(key, value);
                    }
                }
            }
        }
        // Added after the caller's params, so these entries overwrite any caller key with the same
        // name.
        hashMap.put(StringDecoder.decode(new byte[]{}, 210), DeviceInfo.getDeviceId3());
        hashMap.put(StringDecoder.decode(new byte[]{}, 0), DeviceInfo.getInstallId());
        hashMap.put(StringDecoder.decode(new byte[]{}, 250), DeviceInfo.getHashId());
        // Config and refer are added only when non-empty, so missing values leave no key at all.
        if (!TextUtils.isEmpty(DeviceInfo.getConfig())) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 117), DeviceInfo.getConfig());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getFixedRefer())) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 198), DeviceInfo.getFixedRefer());
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 142) + event + StringDecoder.decode(new byte[]{}, 117) + pNative + StringDecoder.decode(new byte[]{}, 55) + hashMap);
        HashMap buildEventParams = AnalyticsHelper.buildEventParams(hashMap);
        // A non-empty label sends the event under a composed name instead of its own. The return
        // stops it from also being sent under the raw name.
        if (pNative.length() > 0) {
            if (event.equals(StringDecoder.decode(new byte[]{}, 218)) || event.equals(StringDecoder.decode(new byte[]{}, 0)) || event.equals(StringDecoder.decode(new byte[]{}, 145))) {
                // For a few event names, a second composed event is reported before the main one,
                // using the same built params.
                MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{}, 112) + params.get(StringDecoder.decode(new byte[]{}, 203)) + StringDecoder.decode(new byte[]{}, 237) + pNative, buildEventParams);
            }
            // The name joins a prefix, a param value, a part chosen by whether the label contains
            // a marker, and the label. A missing param is concatenated as the text "null".
            MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{}, 46) + params.get(StringDecoder.decode(new byte[]{}, 198)) + StringDecoder.decode(new byte[]{}, 0) + (pNative.contains(StringDecoder.decode(new byte[]{}, 70)) ? StringDecoder.decode(new byte[]{}, 54) : params.get(StringDecoder.decode(new byte[]{}, 120))) + StringDecoder.decode(new byte[]{}, 11) + pNative, buildEventParams);
            return;
        }
        // Events without a label keep the caller's name unchanged.
        MobclickAgent.onEventObject(context, event, buildEventParams);
    }

    /**
     * Does nothing, so only the overload with params reaches Umeng.
     */
    @Override
    public void event(Context context, String event) {
    }

    @Override
    public void event(Context context, String event, String value) {
    }


    @Override
    public void pay(double amount, double coin, int point) {
        // Passed unchanged to UMGameAgent, with no validation of amounts.
        UMGameAgent.pay(amount, coin, point);
    }

    @Override
    public void pay(double amount, String giftRefer, int giftCount, double unitPrice, int minPrice) {
        UMGameAgent.pay(amount, giftRefer, giftCount, unitPrice, minPrice);
    }

    /**
     * All lifecycle callbacks are empty, so no session or pause tracking happens here.
     */
    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
