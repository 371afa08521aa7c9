/*
 * Configures a push service, but only in the main process. Debug mode follows a stored int equal
 * to 1. A scenario logger is then installed that turns every scenario and category pair into an
 * analytics event, and the push API is initialized last. The event name depends on a category
 * prefix. reInit does not run setup again; it only disables push.
 */
package com.app.push;

import app.monitor.bridge.AnalyticsManager;
import app.push.api.PushApi;
import app.push.api.ScenarioLogger;
import app.util.LogUtils;
import app.util.ProcessUtils;
import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import java.util.HashMap;

public class PushInit {

    private final String TAG = StringDecryptKt.decryptString(new byte[]{}, 154);

    private void initSuperPush(final Context context) {
        // Other processes return here, so they get no debug flag, logger or push init.
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        boolean isDebugMode = (DeviceInfo.getStoredInt() == 1);

        String logStr = StringDecoder.decodeString(new byte[]{}, 57) + isDebugMode;
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 4), logStr);

        // Debug mode and the logger are set on the API before init(context) is called.
        PushApi.companion.getApi().setDebugMode(isDebugMode);
        PushApi.companion.getApi().setScenarioLogger(new ScenarioLogger() {
            @Override
            public void log(@NonNull String scenario, @NonNull String category) {
                String log = StringDecoder.decodeString(new byte[]{}, 51) + scenario + StringDecoder.decodeString(new byte[]{}, 97) + category;
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 222), log);
                // A new map is built on each callback, holding the scenario and the category under
                // two separate keys.
                HashMap<String, String> params = new HashMap<>();
                params.put(StringDecoder.decodeString(new byte[]{}, 75), scenario);
                params.put(StringDecryptKt.decryptString(new byte[]{}, 106), category);
                // Categories starting with the decoded prefix take the else branch and are sent
                // under a second event name. All other categories use the first name, and both
                // branches send the same params.
                if(!category.startsWith(StringDecryptKt.decryptString(new byte[]{}, 76))) {
                    LogUtils.debugTraced(StringDecoder.decodeString(new byte[]{}, 28), StringDecryptKt.decryptString(new byte[]{}, 11));
                    AnalyticsManager.getInstance().event(context, StringDecoder.decodeString(new byte[]{}, 129), params);
                } else {
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 51), StringDecryptKt.decryptString(new byte[]{}, 145));
                    AnalyticsManager.getInstance().event(context, StringDecoder.decodeString(new byte[]{}, 202), params);
                }
            }
        });
        PushApi.companion.getApi().init(context);
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 151), StringDecoder.decodeString(new byte[]{}, 36));
    }

    public void init(Context context) {
        LogUtils.debugTraced(StringDecoder.decodeString(new byte[]{}, 156), StringDecoder.decodeString(new byte[]{}, 90));
        initSuperPush(context);
    }

    /**
     * This only calls disable, so push stays off until init is called again.
     */
    public void reInit(final Context context) {
        LogUtils.debugTraced(StringDecoder.decodeString(new byte[]{}, 125), StringDecoder.decodeString(new byte[]{}, 150));
        PushApi.companion.getApi().disable(context);
    }
}
