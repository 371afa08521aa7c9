/*
 * Registers a DeviceInfoHandler in a JsHandlerRegistry and calls it twice by its key with empty
 * params, as a page would. Each success adds the answer's JSON to the list; an error adds null,
 * which then fails at the JSON reads. The first answer must carry the app id given to
 * KsAdSDK.init. Both must carry the same non-empty value under token 128.
 */
package com.kwad.sdk.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.u.boh.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHandlerTest {

    @Test
    public void thePageAsksForTheDeviceInfoAndGetsTheSdkAppAndAStableDeviceUuid() {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        JsHandlerRegistry registry = new JsHandlerRegistry();
        DeviceInfoHandler handler = new DeviceInfoHandler();
        registry.addHandler(handler);
        final List<JSONObject> answers = new ArrayList<>();
        JsCallback callback = new JsCallback() {
            @Override
            public void onSuccess(JsonModel result) {
                answers.add(result.toJson());
            }

            @Override
            public void onError(int code, String message) {
                answers.add(null);
            }
        };
        assertTrue(registry.call(handler.getKey(), "", callback));
        // A second call is needed to show that the uuid stays the same from one request to the
        // next.
        assertTrue(registry.call(handler.getKey(), "", callback));

        JSONObject first = answers.get(0);
        assertEquals("app-1", first.optString(StringDecoder.token(187)));
        String uuid = first.optString(StringDecoder.token(128));
        assertFalse(uuid.isEmpty());
        assertEquals(uuid, answers.get(1).optString(StringDecoder.token(128)));
    }
}
