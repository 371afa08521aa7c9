package com.kwad.components.offline.api.tk;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;

import org.json.JSONObject;

/** Sends the TK engine's .so download and load records to the SDK's commercial log, each under its event name. */
public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    private TkLoggerReporter() {
    }

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public final void reportTKSODownload(String eventName, JSONObject msg) {
        CommercialReporter.submit(CommercialEventBuilder.create().setCategory(eventName).setParams(msg));
    }

    public final void reportTKSOLoad(String eventName, JSONObject msg) {
        CommercialReporter.submit(CommercialEventBuilder.create().setCategory(eventName).setParams(msg));
    }
}
