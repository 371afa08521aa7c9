/*
 * Forwards log calls from the app to the singleton returned by Logger2.getInstance(), passing a
 * numeric priority, a tag, a message and an optional Throwable to printLog. The priorities 2, 3, 4
 * and 5 equal android.util.Log's VERBOSE, DEBUG, INFO and WARN constants. Most methods are
 * one-line wrappers. A few build the message from decoded fragments first, or add a stack trace
 * for one tag or class.
 */
package app.util;

import app.log.Logger2;
import app.util.codec.StringDecryptKt;

import android.util.Log;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

import java.util.List;

public final class LogUtils {
    /**
     * Private so that the class, which holds only static methods, is never instantiated.
     */
    private LogUtils() {
    }

    // Logs the first two values of the array; shorter or missing arrays are ignored.
    public static void logIntPair(String str, int[] iArr) {
        if (iArr == null || iArr.length < 2) {
            return;
        }
        // The message is a decoded prefix, the first value, a decoded separator and then the
        // second value; for {7, 9, 11} only 7 and 9 appear.
        Logger2.getInstance().printLog(3, str, StringDecoder.decode(new byte[]{}, 98) + iArr[0] + StringDecryptKt.decryptString(new byte[]{}, 182) + iArr[1], null);
    }

    public static void error(String str, Throwable th) {
        // The message is empty, so any detail comes from the Throwable.
        Logger2.getInstance().printLog(5, str, "", th);
    }

    // For one particular tag the caller's stack trace is logged before the message.
    public static void debugTraced(@NonNull String str, String str2) {
        // The tag is dereferenced here, so a null tag throws NullPointerException.
        if (str.equals(StringDecryptKt.decryptString(new byte[]{}, 122))) {
            // A new Throwable captures the current call stack without being thrown.
            Logger2.getInstance().printLog(3, str, Log.getStackTraceString(new Throwable()), null);
        }
        Logger2.getInstance().printLog(3, str, str2, null);
    }

    public static void debugWithCause(String str, String str2, Throwable th) {
        Logger2.getInstance().printLog(3, str, str2, th);
    }

    public static void warnWithCause(String str, String str2, Throwable th) {
        Logger2.getInstance().printLog(5, str, str2, th);
    }

    public static void verbose(String str, String str2) {
        Logger2.getInstance().printLog(2, str, str2, null);
    }

    public static void dumpList(List<String> list) {
        // Hands the list to Logger2's addAllowedTags; nothing is printed here.
        Logger2.getInstance().addAllowedTags(list);
    }

    // For one particular class name the caller's stack trace is written to logcat first.
    public static void debugObject(String str, Object obj) {
        // A null obj throws NullPointerException here, before anything is logged.
        String name = obj.getClass().getName();
        if (StringDecryptKt.decryptString(new byte[]{}, 230).equals(name)) {
            Log.d(StringDecryptKt.decryptString(new byte[]{}, 157), Log.getStackTraceString(new Throwable()));
        }
        Logger2.getInstance().printLog(3, str, obj.toString(), null);
    }

    public static void debug(String str, String str2) {
        Logger2.getInstance().printLog(3, str, str2, null);
    }

    public static void debugWithThrowable(String str, String str2, Throwable th) {
        Logger2.getInstance().printLog(3, str, str2, th);
    }

    public static void debugFormat(String str, Object... objArr) {
        StringBuilder sb = new StringBuilder();
        // Only the first argument is read; if it is not a String an empty message is logged, and
        // calling with no arguments throws ArrayIndexOutOfBoundsException.
        if (objArr[0] instanceof String) {
            sb.append(objArr[0] + StringDecoder.decode(new byte[]{}, 67));
        }
        Logger2.getInstance().printLog(3, str, sb.toString(), null);
    }

    public static void warn(String str, String str2) {
        Logger2.getInstance().printLog(5, str, str2, null);
    }

    public static void verboseWithThrowable(String str, String str2, Throwable th) {
        Logger2.getInstance().printLog(2, str, str2, th);
    }

    public static void debugWithException(String str, String str2, Throwable th) {
        Logger2.getInstance().printLog(3, str, str2, th);
    }

    public static void logDebug(String str, String str2) {
        Logger2.getInstance().printLog(3, str, str2, null);
    }

    public static void logWarn(String str, String str2) {
        // Delegates to warn, so both log at priority 5.
        warn(str, str2);
    }

    public static void logError(String str, String str2, Throwable th) {
        Logger2.getInstance().printLog(5, str, str2, th);
    }

    public static void info(String str, String str2) {
        // Delegates to logInfo, the only path that logs at priority 4.
        logInfo(str, str2);
    }

    public static void logInfo(String str, String str2) {
        Logger2.getInstance().printLog(4, str, str2, null);
    }
}
