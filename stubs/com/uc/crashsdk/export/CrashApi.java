// Stand-in for the UC crash SDK's entry point: catches the app's uncaught exceptions, writes each one to a
// log file under the app's files folder, hands the file to the app's ICrashClient, then passes the crash on
// to the handler that was there before. Nothing is uploaded.
package com.uc.crashsdk.export;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class CrashApi implements Thread.UncaughtExceptionHandler {
    public static final String LOG_TYPE_JAVA = "java";

    private final File logDir;
    private final ICrashClient client;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashApi(Context context, ICrashClient client) {
        this.logDir = new File(context.getFilesDir(), "crashlogs");
        this.client = client;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static CrashApi createInstance(Context context, ICrashClient client) {
        CrashApi api = new CrashApi(context, client);
        Thread.setDefaultUncaughtExceptionHandler(api);
        return api;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            logDir.mkdirs();
            File log = new File(logDir, "crash_" + System.currentTimeMillis() + ".log");
            try (PrintWriter out = new PrintWriter(new FileWriter(log))) {
                out.println("thread: " + thread.getName());
                error.printStackTrace(out);
            }
            client.onLogGenerated(client.onBeforeUploadLog(log), LOG_TYPE_JAVA);
        } catch (Throwable t) {
            Log.w("CrashApi", "crash log not written", t);
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
