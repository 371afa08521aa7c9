/*
 * Connects the SolarEngine SDK to the app's analytics layer. init registers two ChannelManager
 * listeners. The channel listener starts SolarEngine only for an empty channel or one fixed value;
 * the named handler forwards events to reportTj. Events that arrive before initialisation succeeds
 * are queued and replayed when the init callback reports code 0. Attribution results reach
 * parseJson, which stores numeric IDs and then reports the channel directly or starts a
 * ChannelFetchTask to resolve it over HTTP.
 */
package com.bridemex;

import app.util.codec.StringDecryptKt;
import app.analytics.core.AnalyticsAdapter;
import app.analytics.core.ChannelManager;
import app.data.cache.loader.StringCallback;
import app.data.cache.loader.StringPairCallback;
import app.eventlog.config.SdkManager;
import app.sdk.core.report.dispatch.ReportSender;
import app.sdk.core.base.report.callback.ActivityHolder;
import app.dispatch.TaskExecutor;
import app.util.DeviceUtils;
import app.util.KvStore;
import app.sdk.core.base.util.LogUtil;
import app.util.DeviceIdentifiers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bridemex.device.DeviceInfo;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SolarEngineAnalytics extends AnalyticsAdapter {

    /**
     * Becomes true only in the init callback on code 0. reportTj reads it to choose between
     * tracking now and queuing.
     */
    public boolean isSolarInitSuccess = false;
    /**
     * Holds event names reported before the SDK is ready. It is drained in arrival order and
     * cleared after a successful init. If init fails it keeps growing.
     */
    private List<String> eventQueue = new ArrayList<>();
    public static final String TAG = StringDecryptKt.decryptString(new byte[]{}, 229);
    /**
     * Static so ChannelFetchCallback can reach it. It may be null, and every use checks for that.
     */
    static ActivityHolder mSolarAttributionResultListener;

    public SolarEngineAnalytics() {
    }

    /**
     * The parameter order differs from ChannelFetchTask's constructor, which takes the account ID
     * before the channel.
     */
    private void oppoStoreAccountIdHandle(final String channel, final String accountId) {
        TaskExecutor.getInstance().execute(new ChannelFetchTask(this, accountId, channel));
    }

    /**
     * Sets the SDK channel, builds the config and starts the SDK. An attribution listener is
     * attached only when the stored flag says attribution has not finished.
     */
    private void initSDKAndAttribution(Context context, String appKey) {
        String channel = DeviceInfo.getChannel();
        // 设置SDK通道号
        SolarEngineManager.getInstance().setChannel(channel);
        LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 189) + channel);
        // Debug mode is on only when the flag is exactly 1.
        boolean isDebug = DeviceInfo.getDebugFlag() == 1;
        LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 172), StringDecryptKt.decryptString(new byte[]{}, 118) + isDebug);

        // 创建SE配置
        SolarEngineConfig config = new SolarEngineConfig.Builder()
                .logEnabled()
                // 设置 允许APP通过2G网络上传日志数据
                .enable2GReporting(true)

                // 设置debug模式
                .isDebugModel(isDebug)
                .build();
        // The default is false, so a fresh install gets the attribution listener.
        boolean isAttributionFinished = KvStore.getBoolean3(StringDecoder.decode(new byte[]{}, 77), false);
        LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 27), StringDecryptKt.decryptString(new byte[]{}, 64) + isAttributionFinished);
        if (!isAttributionFinished) {
            config.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionFail(int code) {
                    LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 32), StringDecryptKt.decryptString(new byte[]{}, 125) + code);
                    JSONObject attribution = SolarEngineManager.getInstance().getAttribution();
                    LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 166), StringDecryptKt.decryptString(new byte[]{}, 37) + attribution);

                    if (attribution != null) {
                        parseJson(attribution);
                    } else if (mSolarAttributionResultListener != null) {
                        mSolarAttributionResultListener.onFinish();
                    }
                }

                @Override
                public void onAttributionSuccess(JSONObject attribution) {
                    LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 240) + attribution);

                    parseJson(attribution);
                }
            });
            LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 112));
        } else {
            // Attribution counts as already done, so the listener is released at once instead of
            // waiting for a callback.
            if(mSolarAttributionResultListener != null){
                mSolarAttributionResultListener.onFinish();
            }

        }

        // Runs whichever branch above was taken, so the SDK initialises even when attribution is
        // skipped.
        SolarEngineManager.getInstance().initialize(context, appKey, config, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int code) {
                // Any nonzero code is only logged. isSolarInitSuccess stays false and later events
                // keep queuing.
                if (code == 0) {
                    //初始化成功
                    reportkafka(StringDecryptKt.decryptString(new byte[]{}, 59));
                    // The flag is set before the queue is drained, so events reported from now on
                    // go straight to trackSoarEngine.
                    isSolarInitSuccess = true;
                    String distinctId = SolarEngineManager.getInstance().getDistinctId();
                    LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 109) + code + StringDecryptKt.decryptString(new byte[]{}, 50) + distinctId);

                    if (eventQueue != null && eventQueue.size() > 0) {
                        for (String name : eventQueue) {
                            trackSoarEngine(name);
                        }
                        // Cleared after replay so the same names are not tracked again.
                        eventQueue.clear();
                    }
                } else {
                    LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 104), StringDecryptKt.decryptString(new byte[]{}, 127) + code);
                }
            }
        });
    }



    /**
     * Returns false for null or empty input. If the id starts with the fixed prefix, the first
     * character is dropped and the rest is matched against one pattern; otherwise the whole id is
     * matched against another.
     */
    private boolean isAllNumStr(String id) {
        if (!TextUtils.isEmpty(id)) {
            if (id.startsWith(StringDecoder.decode(new byte[]{}, 21))) {
                String newId = id.substring(1, id.length());
                if (newId.matches(StringDecoder.decode(new byte[]{}, 119)))
                    return true;
            } else {
                if (id.matches(StringDecoder.decode(new byte[]{}, 115))) return true;
            }
        }
        return false;
    }

    @Override
    public boolean init(final Context mContext) {
        LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 194));

        String saveType = StringDecryptKt.decryptString(new byte[]{}, 107);
        String st = StringDecoder.decode(new byte[]{}, 40);
        // Stores a fixed key/value pair in DeviceInfo before either listener is registered.
        DeviceInfo.putJsonString(saveType, st);

        ChannelManager.obtain().addListener(new StringCallback() {
            @Override
            public void onResult(String channel) {
                LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 222) + channel);

                // Any other channel leaves SolarEngine uninitialised, so reportTj queues every
                // event it receives.
                if (TextUtils.isEmpty(channel) || TextUtils.equals(channel, StringDecryptKt.decryptString(new byte[]{}, 88))) {

                    // The app key is read using SdkManager's context, while preInit and
                    // initialisation use the context passed to init.
                    String appKey = DeviceUtils.getMetaData(SdkManager.obtainInstance().getContext(), StringDecoder.decode(new byte[]{}, 207));
                    SolarEngineManager.getInstance().preInit(mContext, appKey);
                    LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 92), StringDecryptKt.decryptString(new byte[]{}, 81) + appKey);

                    initSDKAndAttribution(mContext, appKey);
                }
            }
        });

        // Only calls whose first argument equals one fixed string reach reportTj; the second
        // argument is used as the event name.
        ChannelManager.obtain().registerHandler(StringDecoder.decode(new byte[]{}, 188), new StringPairCallback() {
            @Override
            public void onResult(String test, String channel) {
                LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 244),
                        StringDecoder.decode(new byte[]{}, 79) + test + StringDecoder.decode(new byte[]{}, 112) + channel);

                if (test.equals(StringDecryptKt.decryptString(new byte[]{}, 115))) {
                    reportTj(channel);
                }
            }
        });
        return true;
    }

    /**
     * Sends each event name at most once. It skips four fixed names, then checks a KvStore flag
     * built from a fixed prefix plus the name. Example: reporting the same name twice sends it on
     * the first call and stores the flag, and the second call returns at the hasSend check.
     */
    private void reportkafka(String report) {
        if (StringDecoder.decode(new byte[]{}, 236).equals(report) || StringDecoder.decode(new byte[]{}, 247).equals(report)
                || StringDecoder.decode(new byte[]{}, 86).equals(report) || StringDecoder.decode(new byte[]{}, 82).equals(report)) {
            LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 65), StringDecryptKt.decryptString(new byte[]{}, 234));
            return;
        }
        String flag = StringDecryptKt.decryptString(new byte[]{}, 80) + report;
        boolean hasSend = KvStore.getBoolean3(flag, false);
        if (hasSend) {
            String message = report + StringDecoder.decode(new byte[]{}, 45);
            LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 134), message);
            return;
        }
        // The flag is written only after a send, so while ReportSender.instance is null the name
        // is retried on later calls.
        if (ReportSender.instance != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put(StringDecoder.decode(new byte[]{}, 82), report);
            data.put(StringDecryptKt.decryptString(new byte[]{}, 22), DeviceInfo.readSavedValueOne());
            data.put(StringDecryptKt.decryptString(new byte[]{}, 32), DeviceInfo.getSavedKey());
            data.put(StringDecryptKt.decryptString(new byte[]{}, 110), DeviceInfo.getGatedStoredValue());
            data.put(StringDecryptKt.decryptString(new byte[]{}, 144), DeviceInfo.getPropertyValue());

            ReportSender.instance.sendEvent(SdkManager.obtainInstance().getContext(),
                    StringDecoder.decode(new byte[]{}, 86), data);

            KvStore.putBoolean4(flag, true);
        }
    }

    /**
     * One event name, compared case-insensitively, is dropped entirely when a stored int is
     * nonzero. Otherwise it is renamed to another fixed name and 1 is stored. The resulting name
     * is then tracked or queued, and always passed to reportkafka.
     */
    private void reportTj(String event) {
        if (event.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 70))) {
            int notify = KvStore.getInt4(StringDecoder.decode(new byte[]{}, 8), 0);
            if (notify != 0) {
                LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 7));
                return;
            }
            event = StringDecoder.decode(new byte[]{}, 100);

            KvStore.putInt4(StringDecryptKt.decryptString(new byte[]{}, 81), 1);
        }
        if (!isSolarInitSuccess) {
            // Queued names are replayed by the init callback.
            if (eventQueue != null) eventQueue.add(event);
        } else {
            trackSoarEngine(event);
        }
        //kafka
        reportkafka(event);
    }

    /**
     * Dispatches by name, case-insensitively. One name becomes a register event, another a
     * purchase event built from fixed arguments, and any other name a custom event. Exceptions are
     * caught so one failure cannot stop the replay loop in the init callback.
     */
    private void trackSoarEngine(String eventName) {
        try {
            LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 203) + eventName);
            if (eventName.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 181))) {
                SERegisterEventModel model = new SERegisterEventModel(StringDecryptKt.decryptString(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 176), null);
                SolarEngineManager.getInstance().trackAppRegister(model);
            } else if (eventName.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 219))) {
                SEPurchaseEventModel model = new SEPurchaseEventModel("", 1, StringDecryptKt.decryptString(new byte[]{}, 65), "", "", "", 1, 1, "", null);
                SolarEngineManager.getInstance().trackPurchase(model);
            } else {
                SECustomEventModel model = new SECustomEventModel(eventName, null, null);
                SolarEngineManager.getInstance().track(model);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * This override and the other pay, event and lifecycle overrides do nothing; events reach
     * SolarEngine only through the ChannelManager handler.
     */
    @Override
    public void pay(double money, double price1, int count) {
    }

    @Override
    public void pay(double money, String task, int level, double price, int count) {
    }

    @Override
    public void event(Context context, String eventName) {
    }

    @Override
    public void event(Context context, String eventName, String eventTag) {
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> map) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    /**
     * Replaces any earlier listener, and the value is shared by all instances because the field is
     * static.
     */
    public static void setSolarAttributionResultListener(ActivityHolder solarAttributionResultListener) {
        SolarEngineAnalytics.mSolarAttributionResultListener = solarAttributionResultListener;
    }

    /**
     * Package-private so ChannelFetchCallback can deliver its result. It forwards both strings to
     * SdkManager.reportError with 0, the same call parseJson makes on its direct path.
     */
    final void setBuyChannel(final String userId, final String trackId) {
        SdkManager.obtainInstance().reportError(userId, trackId, 0);
    }

    /**
     * Reads five string fields, where a missing field becomes an empty string. It stores each of
     * three IDs only if isAllNumStr accepts it, then reports the channel or starts a server
     * lookup.
     */
    private void parseJson(JSONObject data) {
        try {
            LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 3) + data.toString());
            if (null == data) return;

            String channelCode = data.optString(StringDecoder.decode(new byte[]{}, 171));
            String accountId = data.optString(StringDecryptKt.decryptString(new byte[]{}, 234));
            String idA = data.optString(StringDecryptKt.decryptString(new byte[]{}, 135));
            String idB = data.optString(StringDecoder.decode(new byte[]{}, 252));
            String channel = data.optString(StringDecryptKt.decryptString(new byte[]{}, 226));

            // Maps one fixed channel value to another before the channel is used.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 79), channel)) {
                channel = StringDecoder.decode(new byte[]{}, 232);
            }
            if (isAllNumStr(idA)) {
                KvStore.putString4(DeviceIdentifiers.KEY_ONE, idA);
            }
            if (isAllNumStr(idB)) {
                KvStore.putString4(DeviceIdentifiers.KEY_TWO, idB);
            }
            if (isAllNumStr(accountId)) {
                KvStore.putString4(DeviceIdentifiers.KEY_THREE, accountId);
            }
            KvStore.putInt4(StringDecryptKt.decryptString(new byte[]{}, 27), 1);
            // Lowercased only for the substring test below; the original channel is what gets
            // reported.
            String name = channel.toLowerCase();
            String value = DeviceInfo.readSavedValueTwo();
            LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 132) + name + StringDecryptKt.decryptString(new byte[]{}, 192) + value);
            // Example: a channel containing the fixed substring with an empty saved value goes to
            // the HTTP lookup; a channel without it, or any non-empty saved value, is reported
            // directly.
            if (!name.contains(StringDecryptKt.decryptString(new byte[]{}, 59)) || !TextUtils.isEmpty(value)) {
                LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 79));
                SdkManager.obtainInstance().reportError(channel, channelCode, 0);
                if (mSolarAttributionResultListener != null) {
                    mSolarAttributionResultListener.onFinish();
                    LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 125), StringDecryptKt.decryptString(new byte[]{}, 6));
                }
                // Stores a true completion flag in KvStore on the direct path.
                KvStore.putBoolean4(StringDecoder.decode(new byte[]{}, 255), true);
            } else {
                // 渠道需要通过账号ID向服务端查询
                LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 176), StringDecryptKt.decryptString(new byte[]{}, 87));
                // The listener is not notified here; ChannelFetchCallback does that after the
                // reply.
                oppoStoreAccountIdHandle(channel, accountId);
            }
        } catch (Throwable throwable) {
            // Any failure, including a null argument, is only logged, and the listener is not
            // notified on this path.
            throwable.printStackTrace();
            LogUtil.log(StringDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 5) + throwable);
        }
    }
}
