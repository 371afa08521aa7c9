/*
 * Serializes TemplateParams to and from a JSONObject. It covers four flags, template type, card
 * type, page start and end indices, creative and page ids, ad style, and a nested WebViewDataInfo
 * that parses itself. Unlike its sibling parsers, it writes pageStartIndex, templateStyle,
 * isEnabled, creativeId and adStyle even at their default values. The other fields are omitted
 * when zero, false, null or empty. Both methods cast the model to TemplateParams.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.model.TemplateParams;
import com.kwad.sdk.core.webview.handler.model.WebViewDataInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewOptionsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((TemplateParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeInfo((TemplateParams) model, jsonObject);
    }

    private static void parseInfo(TemplateParams info, JSONObject jsonObject) {
        // A null object leaves all fields, including templateStyle, untouched.
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false for a missing key. It also accepts the strings "true" and
        // "false", ignoring case.
        info.isLegacyFlag = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 106));
        info.templateType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 45));
        info.cardType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 142));
        info.pageStartIndex = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 145));
        // A new WebViewDataInfo is created on every parse. If the key is absent or is not an
        // object, null is passed to its parseJson.
        info.templateStyle = new WebViewDataInfo();
        info.templateStyle.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 90)));
        // The fallback for a missing key is a Boolean built from a decoded string. That Boolean is
        // true only when the string equals "true", ignoring case.
        info.isEnabled = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 154), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 244)));
        // optLong gives 0 for a missing creative id and truncates a fractional number.
        info.creativeId = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 253));
        info.pageId = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 52));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(info.pageId)) {
            info.pageId = "";
        }
        info.pageEndIndex = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 5));
        info.adStyle = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 11));
        info.isReady = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 165));
        info.isLoaded = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 216));
    }

    private static JSONObject writeInfo(TemplateParams struct, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A false flag is omitted and reads back as false, so nothing is lost.
        if (struct.isLegacyFlag) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 17), struct.isLegacyFlag);
        }
        if (struct.templateType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 104), struct.templateType);
        }
        if (struct.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 136), struct.cardType);
        }
        // A start index of 0 is still written, while a zero end index is omitted below.
        JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 15), struct.pageStartIndex);
        // templateStyle is passed without a null check, and putModel decides what a null model
        // produces.
        JsonUtils.putModel(jsonObject, StringDecoder.decryptString(new byte[]{}, 243), struct.templateStyle);
        // isEnabled is always written, because a missing key would read back as the decoded
        // default rather than as false.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 173), struct.isEnabled);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 127), struct.creativeId);
        if (struct.pageId != null && !struct.pageId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 64), struct.pageId);
        }
        if (struct.pageEndIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 57), struct.pageEndIndex);
        }
        // adStyle is written even when 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 180), struct.adStyle);
        if (struct.isReady) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 137), struct.isReady);
        }
        if (struct.isLoaded) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 42), struct.isLoaded);
        }
        // This is the caller's object when one was supplied, otherwise the new one.
        return jsonObject;
    }
}
