/*
 * Subscribes a web page to creative-id events. A request stores its callback in nV and registers
 * adQ with com.kwad.components.core.e.d.a. Each later Q call posts a reply to the UI thread, with
 * the id wrapped in a. onDestroy unregisters adQ. Only the latest request's callback is kept, so a
 * new request replaces the earlier receiver.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class k extends w {

    private com.kwad.sdk.core.webview.c.c nV;

    /**
     * Until a request has stored a callback, nV is null and Q posts nothing.
     */
    public b adQ = new b() {
        @Override
        public final void Q(final long creativeId) {
            if (k.a(k.this) != null) {
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        a params = new a((byte) 0);
                        params.creativeId = creativeId;
                        k.a(k.this).a(params);
                    }
                });
            }
        }
    };


    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 129);
    }

    @Override
    public final void onDestroy() {
        com.kwad.components.core.e.d.a.b(adQ);
    }

    @Override
    public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        nV = callback;
        com.kwad.components.core.e.d.a.a(adQ);
    }

    /**
     * Reply payload. toJson writes creativeId under one decoded key, and parseJson does nothing.
     */
    public static final class a implements b_2 {
        public long creativeId;

        private a() {
        }

        public a(byte marker) {
            this();
        }

        @Override
        public final JSONObject toJson() {
            final JSONObject jsonObject = new JSONObject();
            z.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 194), creativeId);
            return jsonObject;
        }

        @Override
        public final void parseJson(@Nullable JSONObject jsonObject) {
        }
    }

    public interface b {
        void Q(long creativeId);
    }

    /**
     * Static accessor through which the anonymous listener and its posted task read nV.
     */
    public static com.kwad.sdk.core.webview.c.c a(k handler) {
        return handler.nV;
    }
}
