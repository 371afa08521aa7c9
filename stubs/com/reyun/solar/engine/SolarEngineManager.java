// Stand-in for the Reyun SolarEngine SDK's SolarEngineManager. There is no attribution service:
// initialisation succeeds, attribution fails (no result unless a test's own setAttribution gives one), and
// tracked events are only logged.
package com.reyun.solar.engine;

import android.content.Context;
import android.util.Log;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

import java.util.UUID;

public final class SolarEngineManager {

    private static final String TAG = "SolarEngine";
    /** Attribution failure code: no attribution service. */
    public static final int ATTRIBUTION_UNAVAILABLE = -1;

    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private String channel;
    private String distinctId;
    private static JSONObject attribution;

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void preInit(Context context, String appKey) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        distinctId = UUID.randomUUID().toString();
        if (config != null && config.attributionListener != null) {
            config.attributionListener.onAttributionFail(ATTRIBUTION_UNAVAILABLE);
        }
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
    }

    public JSONObject getAttribution() {
        return attribution;
    }

    /** Tests only: the attribution the stand-in answers with (none by default). */
    public static void setAttribution(JSONObject result) {
        attribution = result;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void trackAppRegister(SERegisterEventModel model) {
        Log.d(TAG, "register " + model.registerType + " channel=" + channel);
    }

    public void trackPurchase(SEPurchaseEventModel model) {
        Log.d(TAG, "purchase " + model.orderId + " " + model.payAmount);
    }

    public void track(SECustomEventModel model) {
        Log.d(TAG, "event " + model.eventName);
    }
}
