/*
 * Screen width and height, -1 when unknown, with a JSON round-trip; getInstance returns null
 * unless the AdBrowseService enables screen info, otherwise the DeviceConfigHolder copy.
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

public final class ScreenInfo extends BaseModel implements JsonModel {

    public int screenHeight = -1;

    public int screenWidth = -1;

    public static synchronized ScreenInfo getInstance() {
        if (!ServiceProvider.get(AdBrowseService.class).isScreenInfoEnabled())
            return null;
        return DeviceConfigHolder.getScreenInfo();
    }

    private void parseFields(ScreenInfo screenInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // Missing keys become -1, matching the field defaults; a null object returns early and
        // leaves both fields unchanged.
        screenInfo.screenWidth = jsonObject.optInt(decryptString(new byte[]{}, 178), -1);
        screenInfo.screenHeight = jsonObject.optInt(decryptString(new byte[]{}, 152), -1);
        // This runs the serialization hook on the incoming object, and parseJson then also runs
        // afterParseJson on it.
        super.afterToJson(jsonObject);
    }

    private static JSONObject writeFields(ScreenInfo screenInfo, JSONObject jsonObject) {
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 186), screenInfo.screenWidth);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 208), screenInfo.screenHeight);
        return jsonObject;
    }


    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        parseFields(this, jsonObject);
        afterParseJson(jsonObject);
    }


    @Override
    public final JSONObject toJson() {
        // Fields are written first so the hook sees a filled object.
        JSONObject jsonObject = writeFields(this, new JSONObject());
        afterToJson(jsonObject);
        return jsonObject;
    }
}
