/*
 * Keeps one shared instance that writes debug, warning and error lines to Logcat under a fixed
 * tag. It runs String.format only when arguments are given.
 */
package app.support;

import android.util.Log;

/** The router's logger: formats its message with the arguments and prints it under one tag. */
public class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();
    private final String tag = "AppStartup";

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void debug(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        try {
            // With no arguments the message prints as is, so a literal percent sign survives; a
            // null message prints as "null".
            return args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
        } catch (RuntimeException e) {
            // A format that does not match its arguments throws, so the unformatted message is
            // printed instead.
            return String.valueOf(format);
        }
    }
}
