package com.huawei.hms.base.log;

import app.logging.Log2;

import android.content.Context;

/**
 * Writes to the platform log and forwards every call to the next handler, if any.
 */
public class c implements d {

    private d a;


    @Override
    public void a(Context context, String logFilePath) {
        if (this.a != null) {
            this.a.a(context, logFilePath);
        }
    }

    @Override
    public void a(d next) {
        this.a = next;
    }

    @Override
    public void a(String record, int level, String tag, String msg) {
        Log2.log(level, tag + "", msg);
        if (this.a != null) {
            this.a.a(record, level, tag, msg);
        }
    }
}
