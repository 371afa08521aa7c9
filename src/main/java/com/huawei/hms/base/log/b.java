/*
 * A level-filtered logger. Each accepted call builds an e record that captures the time, the
 * process and thread, and the calling file and line. The record's header and body are joined and
 * passed, with the level, tag and message, to the handler chain, which starts as a c. An
 * OutOfMemoryError raised while formatting is caught and reported through a fixed fallback line.
 */
package com.huawei.hms.base.log;

import app.logging.Log2;

import android.content.Context;
import android.util.Log;

public class b {

    /**
     * Head of the handler chain. It starts as a new c and can be replaced through a(d).
     */
    private d c;

    private String b;
    /**
     * Minimum level, default 4 (Log.INFO), so VERBOSE and DEBUG calls are dropped until a(Context,
     * int, String) changes it.
     */
    private int a = 4;


    public b() {
        c = new c();
    }


    /**
     * only print log whose level is more or equal than <b>level</b>
     * @param level minimum level to print
     * @param prefix tag prefix
     */
    public void a(Context context, int level, String prefix) {
        this.a = level;
        this.b = prefix;
        c.a(context, "");
    }




    /**
     * print log
     * @param level log level
     * @param scope tag scope
     * @param msg message
     * @param tr throwable
     */
    public void b(int level, String scope, String msg, Throwable tr) {
        try {
            if (a(level)) {
                e log = a(level, scope, msg, tr);
                String text = log.c() + log.a();
                // The handler's message gets the throwable's stack trace appended, so a tag-only
                // handler still sees the trace.
                String message = msg + "" + Log2.stackTraceOf(tr);
                c.a(text, level, scope, message);
            }
        } catch (OutOfMemoryError error) {
            b();
        }
    }


    public d a() {
        return c;
    }

    public void a(d delegate) {
        this.c = delegate;
    }


    private void b() {
        try {
            Log2.wtfFormat("HMSSDK_LogAdaptor", "log happened OOM error.");
        } catch (Throwable ignored) {
        }
    }

    public boolean a(int lvl) {
        // For example, with the minimum at 4, level 3 is rejected and levels 4 and 5 are accepted.
        return lvl >= this.a;
    }

    public void a(int lvl, String tag, String msg) {
        try {
            if (a(lvl)) {
                e log = a(lvl, tag, msg, null);
                String logMsg = log.c() + log.a();
                c.a(logMsg, lvl, tag, msg);
            }
        } catch (OutOfMemoryError error) {
            b();
        }
    }

    /**
     * Always logs at INFO and skips the level check. Unlike the other paths, a newline separates
     * the header from the body here.
     */
    public void a(String tag, String msg) {
        try {
            int lvl = Log.INFO;
            e log = a(lvl, tag, msg, null);
            String logMsg = log.c() + "\n" + log.a();
            c.a(logMsg, lvl, tag, msg);
        } catch (OutOfMemoryError error) {
            b();
        }
    }


    private e a(int lvl, String tag, String msg, Throwable tr) {
        // Stack depth 8 picks the frame that e records as the caller, counted from the top of the
        // trace taken inside e's constructor.
        e log = new e(8, this.b, lvl, tag);
        log.a(msg);
        log.a(tr);
        return log;
    }

}
