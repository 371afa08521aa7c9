/*
 * Keeps one handler per key. addHandler replaces a handler held for the same key and destroys it,
 * call dispatches by key, and destroy releases every handler.
 */
package com.kwad.sdk.components;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/** The JS handlers of one page by key; the bridge hands each call to the handler of its key. */
public class JsHandlerRegistry {
    private final Map<String, JsHandler> handlers = new LinkedHashMap<>();

    public void addHandler(JsHandler handler) {
        JsHandler old = handlers.put(handler.getKey(), handler);
        // Re-adding the same instance keeps it alive; only a different handler under that key is
        // destroyed.
        if (old != null && old != handler) {
            old.onDestroy();
        }
    }

    public void registerHandler(JsHandler handler) {
        addHandler(handler);
    }

    public boolean call(String key, String data, @NonNull JsCallback callback) {
        JsHandler handler = handlers.get(key);
        // For an unknown key the callback gets error code -1 with the key as its message, and
        // false tells the caller that nothing ran.
        if (handler == null) {
            callback.onError(-1, key);
            return false;
        }
        handler.handle(data, callback);
        return true;
    }

    public void destroy() {
        for (JsHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
    }
}
