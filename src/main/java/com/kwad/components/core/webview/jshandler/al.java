/*
 * Each call reads the page's JSON into a fresh size value and passes it straight to the listener.
 * Nothing is kept between calls. After onDestroy the listener is gone, so later sizes are still
 * built but no one hears them.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.b_2;

import org.json.JSONObject;

/** A web card's size from its page ({"height": px, "bottomMargin": px}), handed to the card's listener; plain names. */
public final class al extends JsonObjectHandler {
    private final b_2 bridge;
    private b listener;

    public al(b_2 bridge, b listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "al";
    }

    @Override
    protected void handleJson(JSONObject json) {
        a size = new a();
        // optInt gives 0 for a missing or non-numeric key, so {"height": 300} yields height 300
        // and bottomMargin 0.
        size.height = json.optInt("height");
        size.bottomMargin = json.optInt("bottomMargin");
        if (listener != null) {
            listener.a(size);
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    public static final class a {
        public int height;
        public int bottomMargin;

        @Override
        public String toString() {
            return "height=" + height + ", bottomMargin=" + bottomMargin;
        }
    }

    public interface b {
        void a(a size);
    }
}
