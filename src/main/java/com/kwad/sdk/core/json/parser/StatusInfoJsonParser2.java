/*
 * Converts a StatusInfo to and from JSON: two ints, two nested models and a list of
 * RequestItemInfo. The public methods cast JsonModel and call parse and toJson. Parsing creates
 * fresh nested objects and a fresh list, then lets each nested type's parseJson fill itself.
 * Writing adds nonzero ints, passes the nested models to JsonUtils.putModel and passes the list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.request.model.RequestItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoJsonParser2 implements JsonParser {
    /**
     * A null object leaves every field unchanged, including the nested models and the list.
     */
    private static void parse(StatusInfo statusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both ints default to 0 through optInt when their entries are missing.
        statusInfo.status = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 30));
        statusInfo.type = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 170));
        // A new SplashAdInfo is created on every non-null input, even when the nested entry is
        // absent. In that case optJSONObject yields null and that null is what parseJson receives.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 45)));
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 114)));
        // The list is always replaced. An array of n slots yields exactly n RequestItemInfo
        // entries, because non-object slots still add an item built from a null argument.
        statusInfo.requestItems = new ArrayList();
        JSONArray requestItemArray = jsonObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 94));
        if (requestItemArray != null) {
            for (int i = 0; i < requestItemArray.length(); i++) {
                RequestItemInfo requestItemInfo = new RequestItemInfo();
                requestItemInfo.parseJson(requestItemArray.optJSONObject(i));
                ((List) statusInfo.requestItems).add(requestItemInfo);
            }
        }
    }

    private static JSONObject toJson(StatusInfo statusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = statusInfo.status;
        // Zero ints are left out, so status 0 and type 0 do not appear in the output.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 114), status);
        }
        int type = statusInfo.type;
        if (type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 189), type);
        }
        // The nested models and the list are passed to JsonUtils without any local null or empty
        // check.
        JsonUtils.putModel(jsonObject, StringDecoder.decryptString(new byte[]{}, 80), statusInfo.splashAdInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decryptString(new byte[]{}, 188), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 162), statusInfo.requestItems);
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((StatusInfo) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((StatusInfo) model, jsonObject);
    }
}
