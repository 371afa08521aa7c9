package core.log.sink;

import android.util.Log;

/**
 * The app's default log output: writes each message to the system log at its priority.
 */
public final class LogSink {
    private static final LogSink INSTANCE = new LogSink();

    private LogSink() {
    }

    public static LogSink getInstance() {
        return INSTANCE;
    }

    /** Writes msg at the priority type (android.util.Log's levels) under tag, or under this class's name. */
    public void log(String msg, int type, String tag) {
        Log.println(type, tag != null ? tag : LogSink.class.getSimpleName(), msg);
    }
}
