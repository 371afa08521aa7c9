package app.sdk.core.base.util;

import app.log.Logger2;
import app.util.LogUtils;

/** The SDK side's log calls, written to the app's logger. */
public final class LogUtil {

    private LogUtil() {
    }

    /** An error line. */
    public static void logeTrace(String tag, String msg) {
        Logger2.getInstance().printLog(6, tag, msg, null);
    }

    public static void logDebug(String tag, String msg) {
        LogUtils.logDebug(tag, msg);
    }

    public static void log(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }
}
