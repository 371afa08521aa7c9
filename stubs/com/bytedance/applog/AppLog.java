// Stand-in for the ByteDance AppLog SDK's AppLog: keeps the config it is started with and hands
// page resume/pause to the configured logger when logging is on. Nothing is uploaded.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {

    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        log("init " + initConfig.appId + " channel=" + initConfig.channel);
    }

    public static void onResume(Activity activity) {
        log("resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        log("pause " + activity.getClass().getName());
    }

    private static void log(String message) {
        if (config != null && config.logEnable && config.logger != null) {
            config.logger.log(message, null);
        }
    }
}
