/*
 * Maps StatusInfo.NativeAdRequestInfo to and from JSON through its one nested field,
 * nativeAdStyleControl. The public methods cast the generic model and forward to static helpers.
 * Parsing creates a new StatusInfo.NativeAdStyleControl and passes it the sub-object to read
 * itself; writing hands the field to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class NativeAdRequestInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((StatusInfo.NativeAdRequestInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((StatusInfo.NativeAdRequestInfo) jsonModel, jsonObject);
    }

    private static void parseFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        // A null source returns early, leaving the current nativeAdStyleControl as it was.
        if (jsonObject == null) {
            return;
        }
        // The nested model is rebuilt on every non-null parse; if the key is absent, optJSONObject
        // yields null and that is what its parseJson gets.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[0], 123)));
    }

    private static JSONObject toJsonFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        // When no target is given a new object is built, so the return value is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[0], 199), nativeAdRequestInfo.nativeAdStyleControl);
        return jsonObject;
    }
}
