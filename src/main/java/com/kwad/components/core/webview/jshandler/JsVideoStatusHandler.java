/*
 * Turns each template call into a TkResult parsed from the call's JSON and passes it to one
 * overridable hook; the hooks here are empty, so subclasses supply the behaviour.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.config.TkResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.response.JsCallback;

import org.json.JSONObject;

/** The template's video reports its play: failed (error), pending (started), success (ended), else progress. */
public class JsVideoStatusHandler extends TkJsHandler {
    @Override
    public void handle(String data, @NonNull JsCallback callback) {
        TkResult result = new TkResult();
        try {
            result.parseJson(new JSONObject(data));
        } catch (Exception e) {
            // JSON that fails to parse is only logged and dropped: no hook runs, and the callback
            // is not answered on this or any other path.
            Logger2.printStackTraceOnly(e);
            return;
        }
        // Tested in this order, so failure takes precedence over the other states.
        if (result.isFailed()) {
            onPlayError(result);
        } else if (result.isPending()) {
            onPlayStart(result);
        } else if (result.isSuccess()) {
            onPlayEnd(result);
        } else {
            onPlayProgress(result);
        }
    }

    public void onPlayError(TkResult result) {
    }

    public void onPlayStart(TkResult result) {
    }

    public void onPlayEnd(TkResult result) {
    }

    public void onPlayProgress(TkResult result) {
    }
}
