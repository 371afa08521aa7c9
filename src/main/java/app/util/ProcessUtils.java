package app.util;

import android.content.Context;

/** The main-process check callers import from app.util; the process name comes from app.binding.util.ProcessUtils. */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return !app.binding.util.ProcessUtils.INSTANCE.isDifferentPackage(context, app.binding.util.ProcessUtils.INSTANCE.getProcessName());
    }
}
