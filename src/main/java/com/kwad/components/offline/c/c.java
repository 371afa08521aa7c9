package com.kwad.components.offline.c;

import android.util.Log;

import com.kwad.components.offline.api.obiwan.IObiwanLogcat;
import com.kwad.sdk.core.log.Logger2;

/** The SDK logger's second sink that hands each log line to the Obiwan component's log by its level. */
public final class c implements Logger2.Sink {
    private final IObiwanLogcat log;

    public c(IObiwanLogcat log) {
        this.log = log;
    }

    @Override
    public final void log(int priority, String tag, String msg) {
        if (priority >= Log.ERROR) {
            log.e(tag, msg);
        } else if (priority == Log.WARN) {
            log.w(tag, msg);
        } else if (priority == Log.INFO) {
            log.i(tag, msg);
        } else {
            log.d(tag, msg);
        }
    }
}
