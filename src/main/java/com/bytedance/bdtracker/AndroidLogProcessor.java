/*
 * Routes SDK log records to Android's Log, picking the priority from each record's level, and
 * emits one record on construction that announces the tracker instance.
 */
package com.bytedance.bdtracker;

import app.util.codec.StringDecryptKt;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.u.boh.StringDecoder;

public class AndroidLogProcessor implements ILogProcessor {

    /**
     * Logs at level 1, which onLog sends to the debug branch, tagged with the instance's app id
     * and the current thread; the message is a decoded prefix followed by the instance name.
     */
    public AndroidLogProcessor(TrackerInstance init) {
        onLog(LogInfo.builder().appId(init.appId).level(1).thread(Thread.currentThread().getName()).message(StringUtil.newBuilder(StringDecryptKt.decryptString(new byte[]{}, 79)).append(init.instanceName).toString()).build());
    }

    @Override
    public void onLog(LogInfo info) {
        // Level 2 maps to info, 3 to warn, and 4 or 5 to error, both passing the attached
        // throwable; any other level, including 1, falls to debug without the throwable.
        switch (info.getLevel()) {
            case 2:
                Log.i(StringDecoder.decode(new byte[]{}, 192), info.toLiteString());
                return;
            case 3:
                Log.w(StringDecryptKt.decryptString(new byte[]{}, 229), info.toLiteString(), info.getThrowable());
                return;
            case 4:
            case 5:
                Log.e(StringDecryptKt.decryptString(new byte[]{}, 226), info.toLiteString(), info.getThrowable());
                return;
            default:
                Log.d(StringDecryptKt.decryptString(new byte[]{}, 100), info.toLiteString());
        }
    }
}
