/*
 * Maps the single int pageType of PageInfo to and from a JSONObject, through public JsonParser
 * overrides that cast the model and call private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonParser {
    private static void fromJson(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not a number; a null json is skipped above and
        // keeps the old value.
        pageInfo.pageType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 126));
    }

    private static JSONObject toJson(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int pageType = pageInfo.pageType;
        // A pageType of 0 is not written, so the returned object can come back empty.
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), pageType);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((PageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((PageInfo) model, json);
    }
}
