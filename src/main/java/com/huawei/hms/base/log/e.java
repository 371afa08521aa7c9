/*
 * One log record. The constructor captures the time, thread id, process id, and the file and line
 * of the stack frame at the given depth. Message parts accumulate in a StringBuilder. c() returns
 * the bracketed header, a() returns the body with a leading space, and toString joins both.
 */
package com.huawei.hms.base.log;

import app.logging.Log2;

import android.os.Process;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class e {

    private final StringBuilder a = new StringBuilder();
    private String c = "";
    private long e = 0;
    private long f = 0;
    private int h;
    private String g;
    private int i;
    private int d;
    private String b;
    private int j;

    public e(int stackDepth, String prefix, int level, String tag) {
        this.j  = stackDepth;
        this.b = prefix;
        this.d = level;
        if (tag != null) {
            this.c = tag;
        }
        this.b();
    }

    public static String a(int level){
        // Any level outside DEBUG, INFO, WARN and ERROR is shown as its number, for example 7
        // becomes "7".
        switch (level) {
            case Log.DEBUG:
                return "";
            case Log.INFO:
                return "";
            case Log.WARN:
                return "";
            case Log.ERROR:
                return "";
            default:
                return String.valueOf(level);
        }
    }


    private e b() {
        this.e = System.currentTimeMillis();
        Thread currentThread = Thread.currentThread();
        this.f = currentThread.getId();
        this.h = Process.myPid();
        StackTraceElement[] stack = currentThread.getStackTrace();
        // If the stack is shallower than the depth, the file stays null and the line stays 0, and
        // the header shows "null:0".
        if (stack.length > j) {
            StackTraceElement caller = stack[j];
            this.g  = caller.getFileName();
            this.i = caller.getLineNumber();
        }
        return this;
    }

    public String c() {
        StringBuilder builder = new StringBuilder();
        this.b(builder);
        return builder.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        this.b(sb);
        this.a(sb);
        return sb.toString();
    }

    public <T> e a(T msg) {
        a.append(msg);
        return this;
    }

    public e a(Throwable tr) {
        // A newline is appended before the trace, so each record built through b's helper has one
        // after the message.
        this.a(Character.valueOf('\n')).a(Log2.stackTraceOf(tr));
        return this;
    }

    public String a() {
        StringBuilder sb = new StringBuilder();
        this.a(sb);
        return sb.toString();
    }


    private StringBuilder a(StringBuilder sb) {
        // The leading space separates the body from the header when the two are joined.
        sb.append(' ');
        sb.append(a.toString());
        return sb;
    }

    private StringBuilder b(StringBuilder sb) {
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.getDefault());
        // The header layout is [time level/tag/prefix pid:threadId file:line].
        sb.append('[');
        String millis = sdf.format(e);
        sb.append(millis);
        sb.append(' ').append(a(this.d));
        sb.append('/').append(this.c);
        sb.append('/').append(this.b);
        sb.append(' ').append(this.h);
        sb.append(':').append(f);
        sb.append(' ').append(this.g);
        sb.append(':').append(this.i);
        sb.append(']');
        return sb;
    }


}
