package app.diagnostics.errors.support.format.trace;

import android.util.Log;

/** Formats a caught error for the logs (ReflectModel's field lookups). */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
