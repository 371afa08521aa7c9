/*
 * Calls two TK handlers through a registry, sharing one recorder that keeps successes and ignores
 * errors. The config handler must answer with the very object ConfigHelper returns. The
 * template-loaded handler must notify its page for both valid and invalid JSON data.
 */
package com.kwad.components.core.webview.tachikoma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.webview.tachikoma.b.f;
import com.kwad.components.core.webview.tachikoma.b.i;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.webview.response.JsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The TK page asks for the SDK's config, and tells its page that its template has loaded. */
@RunWith(RobolectricTestRunner.class)
public class TkPageInfoHandlersTest {
    private final List<JsonModel> results = new ArrayList<>();
    /**
     * Errors are ignored, so a failing call shows up only as a missing result.
     */
    private final JsCallback replies = new JsCallback() {
        @Override
        public void onSuccess(JsonModel result) {
            results.add(result);
        }

        @Override
        public void onError(int code, String message) {
        }
    };

    @Test
    public void configCallAnswersWithTheSdksConfig() {
        JsHandlerRegistry registry = new JsHandlerRegistry();
        f config = new f();
        registry.addHandler(config);

        assertTrue(registry.call(config.getKey(), "{}", replies));

        // assertSame rather than assertEquals: the answer must be the same instance.
        assertSame(ConfigHelper.getConfig(), results.get(0));
    }

    @Test
    public void templateLoadedReachesThePageEvenWhenItsDataIsNotJson() {
        final List<Object> loaded = new ArrayList<>();
        JsHandlerRegistry registry = new JsHandlerRegistry();
        // loaded::add is the page callback, so each notice adds one entry whatever its argument.
        i handler = new i(loaded::add);
        registry.addHandler(handler);

        registry.call(handler.getKey(), "{}", replies);
        // Data that is not JSON still counts as a load, so the two calls give two entries.
        registry.call(handler.getKey(), "not json", replies);

        assertEquals(2, loaded.size());
    }
}
