/*
 * Three int settings, sample rate, maximum retry count and interval, with a JSON round-trip.
 * getInstance returns null unless the AdBrowseService reports the feature enabled; otherwise it
 * returns the instance held by DeviceConfigHolder.
 */
package com.kwad.sdk.model.json;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decodeString;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.kwad.sdk.utils.DeviceConfigHolder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RenderConfig extends BaseModel implements JsonModel {
    public int maxRetry;

    public int intervalSec;

    public int sampleRate;

    public RenderConfig(int sampleRate, int maxRetry, int intervalSec) {
        this.sampleRate = sampleRate;
        this.maxRetry = maxRetry;
        this.intervalSec = intervalSec;
    }

    /**
     * Synchronized on the class; callers must check for null, returned whenever the service
     * disables the feature.
     */
    public static synchronized RenderConfig getInstance() {
        if (!ServiceProvider.get(AdBrowseService.class).isRenderConfigEnabled())
            return null;
        return DeviceConfigHolder.getRenderConfig();
    }


    private static void parseFields(RenderConfig renderConfig, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // Missing keys become -1 rather than the 0 other models use; a null object returns early
        // and leaves the current values.
        renderConfig.sampleRate = jsonObject.optInt(decryptString(new byte[]{}, 160), -1);
        renderConfig.maxRetry = jsonObject.optInt(decryptString(new byte[]{}, 110), -1);
        renderConfig.intervalSec = jsonObject.optInt(decodeString(new byte[]{}, 189), -1);
    }

    private static JSONObject writeFields(RenderConfig renderConfig, JSONObject jsonObject) {
        JsonUtils.putValue(jsonObject, decryptString(new byte[]{}, 208), renderConfig.sampleRate);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 22), renderConfig.maxRetry);
        JsonUtils.putValue(jsonObject, decryptString(new byte[]{}, 2), renderConfig.intervalSec);
        return jsonObject;
    }


    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        parseFields(this, jsonObject);
        super.afterParseJson(jsonObject);
    }


    @Override
    public final JSONObject toJson() {
        // Unlike parseJson, this skips the BaseModel hook, so only the three fields are written.
        return writeFields(this, new JSONObject());
    }
}
