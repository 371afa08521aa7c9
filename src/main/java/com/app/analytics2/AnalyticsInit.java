/*
 * Starts an advertising-conversion SDK and an app-log SDK at most once, on the first init call,
 * using an identifier read through DeviceUtils.getMetaData from the SDK manager's context.
 * Activity resume and pause are passed to AppLog only after that start has finished, and the
 * launched flag records this. The event, pay, create, destroy and activity-result callbacks have
 * empty bodies, so nothing else reaches either SDK.
 */
package com.app.analytics2;

import app.analytics.core.AnalyticsAdapter;
import app.eventlog.config.SdkManager;
import app.util.DeviceUtils;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import java.util.HashMap;

public class AnalyticsInit extends AnalyticsAdapter {
    private String TAG = StringDecryptKt.decryptString(new byte[]{}, 166);
    /**
     * Becomes true only when both SDK init calls return without throwing, and it gates onResume
     * and onPause.
     */
    private boolean launched = false;
    /**
     * Set before initSDK runs, so a failed or skipped start is not retried on later init calls.
     */
    private boolean inited = false;

    private void initSDK() {
        try {
            // A null result would make the length() call below throw a NullPointerException, which
            // the catch block swallows, leaving launched false.
            final String mrID = DeviceUtils.getMetaData(SdkManager.obtainInstance().getContext(), StringDecryptKt.decryptString(new byte[]{}, 26));
            if (mrID.length() > 0) {
                // Verbose SDK logging is on only when the stored int is exactly 1; 0 or 2, for
                // example, turn it off.
                final boolean isVerbose = DeviceInfo.getStoredInt() == 1;
                LogUtils.debugTraced(TAG, StringDecoder.decodeString(new byte[]{}, 159) + isVerbose);
                final InitConfig initConfig = new InitConfig(mrID, StringDecryptKt.decryptString(new byte[]{}, 114));
                initConfig.setUriConfig(0);
                initConfig.setLogEnable(isVerbose);
                initConfig.setEnablePlay(true);
                // Routes the SDK's own log messages to LogUtils.logDebug under this class's tag,
                // prefixed with a decoded string.
                initConfig.setLogger(new ILogger() {
                    @Override
                    public void log(String s, Throwable throwable) {
                        LogUtils.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 29) + s);
                    }
                });
                // BDConvert receives the AppLog instance before AppLog.init runs, so the
                // conversion SDK is set up first.
                BDConvert.getInstance().init(SdkManager.obtainInstance().getContext(), AppLog.getInstance());
                AppLog.init(SdkManager.obtainInstance().getContext(), initConfig);
                launched = true;
            } else {
                // With an empty identifier neither SDK is started, so launched stays false and
                // later lifecycle calls are ignored.
                Log.e(TAG, StringDecryptKt.decryptString(new byte[]{}, 194));
            }
        } catch (Exception e) {
            // Any exception is printed and dropped, and init still reports success.
            e.printStackTrace();
        }
    }

    @Override
    public boolean init(Context context) {
        if (!this.inited) {
            this.inited = true;
            initSDK();
        }
        // Returns true whether or not the SDKs actually started.
        return true;
    }

    /**
     * Custom events are accepted but not forwarded anywhere.
     */
    @Override
    public void event(Context context, String name) {

    }

    @Override
    public void event(Context context, String name, String label) {

    }

    @Override
    public void event(Context context, String name, HashMap<String, String> map) {

    }

    @Override
    public void onResume(Activity activity) {
        if (this.launched) {
            AppLog.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (this.launched) {
            AppLog.onPause(activity);
        }
    }

    @Override
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
    }

    @Override
    public void pay(double cash, String currencyType, int virtualCurrencyAmount, double orderID, int productsType) {

    }

    @Override
    public void pay(double cash, double coin, int source) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }
}
