package app.support;

import android.util.Log;

/**
 * The service locator's log: format strings with arguments, under one tag.
 */
public final class Logger2 {
    private static final Logger2 instance = new Logger2();
    private static final String TAG = "AppStartup";

    public static Logger2 getInstance() {
        return instance;
    }

    public void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) return String.valueOf(format);
        StringBuilder sb = new StringBuilder(String.valueOf(format));
        for (Object arg : args) sb.append(' ').append(arg);
        return sb.toString();
    }
}
