/*
 * Exposes callAdBridge to a web page's JavaScript. Each message is parsed as JSON, and its action
 * and data go to the handler registry on the UI thread. The handler's answer is written back by
 * evaluating the named JS function with the JSON answer quoted as a string. Replies also run on
 * the UI thread, and they are dropped when the message named no callback or destroy has cleared
 * the web view.
 */
package com.kwad.components.core.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.utils.HandlerUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The object a page's web view exposes to JS. JS calls {@link #callAdBridge} with
 * {"action": handler key, "data": parameter, "callback": JS function}; the handler's answers go back to
 * that function as {"result": 1, "data": ...} or {"result": error code, "error_msg": ...}.
 */
public class JsBridge extends JsHandlerRegistry {
    @Nullable
    private WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public void register(JsHandler handler) {
        addHandler(handler);
    }

    /** A handler whose answers may come later; the bridge keeps its callback until it is destroyed. */
    public void registerAsync(JsHandler handler) {
        addHandler(handler);
    }

    @JavascriptInterface
    public void callAdBridge(String message) {
        final JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
            return;
        }
        // A missing callback leaves this empty, and reply then sends nothing, though the handler
        // still runs.
        final String callbackName = call.optString("callback");
        final JsCallback callback = new JsCallback() {
            @Override
            public void onSuccess(@Nullable JsonModel result) {
                JSONObject answer = new JSONObject();
                try {
                    answer.put("result", 1);
                    // A null result goes out as JSON null, e.g. {"result":1,"data":null}.
                    answer.put("data", result == null ? JSONObject.NULL : result.toJson());
                } catch (JSONException ignored) {
                }
                reply(callbackName, answer);
            }

            @Override
            public void onError(int code, String message) {
                JSONObject answer = new JSONObject();
                try {
                    // The handler's code goes in result, e.g. onError(-1, "x") gives
                    // {"result":-1,"error_msg":"x"}.
                    answer.put("result", code);
                    answer.put("error_msg", message);
                } catch (JSONException ignored) {
                }
                reply(callbackName, answer);
            }
        };
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // data goes in as a string; optString turns an object or array under data into its
                // JSON text.
                call(call.optString("action"), call.optString("data"), callback);
            }
        });
    }

    private void reply(final String callbackName, final JSONObject answer) {
        if (callbackName.isEmpty()) {
            return;
        }
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    // The answer is quoted as a JS string literal, so the function gets JSON text
                    // it must parse, e.g. cb("{\"result\":1,...}").
                    webView.evaluateJavascript(callbackName + "(" + JSONObject.quote(answer.toString()) + ")", null);
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this, pending replies find webView null and are dropped.
        webView = null;
    }
}
