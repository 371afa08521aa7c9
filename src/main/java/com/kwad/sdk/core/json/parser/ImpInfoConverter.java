/*
 * Maps the ImpInfo request model to and from org.json objects through the JsonParser interface.
 * parseJson casts the model and copies numeric fields, string fields and one nested URLPackage out
 * of the JSON. toJson writes them into a caller-supplied or new JSONObject, skipping numeric
 * fields equal to 0 and empty strings, but it always passes the nested package on. Every key
 * string comes from StringDecoder.decode or StringDecryptKt.decryptString at call time.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ImpInfoConverter implements JsonParser {
    private static void parseFields(ImpInfo impInfo, JSONObject jSONObject) {
        // Returning early keeps any values already in impInfo, including its existing urlPackage.
        if (jSONObject == null) {
            return;
        }
        // Missing or non-numeric keys become 0 through optLong and optInt.
        impInfo.pageScene = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 162));
        impInfo.subPageScene = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 163));
        impInfo.sdkExtraData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 119));
        // optString turns a JSON null into the text that JSONObject.NULL.toString() returns,
        // "null", so that text is replaced by "". A real string value "null" is cleared the same
        // way, and a missing key already yields "".
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 138));
        impInfo.entryScene = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 222));
        impInfo.adNum = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 251));
        impInfo.action = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 91));
        impInfo.width = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 18));
        impInfo.height = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 166));
        impInfo.cpmBidFloor = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 100));
        impInfo.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 187));
        // A new URLPackage is always assigned before parsing, even when the nested object is
        // absent and optJSONObject returns null, so any earlier package is discarded.
        impInfo.urlPackage = new URLPackage();
        impInfo.urlPackage.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 122)));
        impInfo.promoteId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 0));
        impInfo.userCommRateSharing = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 181));
        impInfo.screenOrientation = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 196));
        impInfo.extraData = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    private static JSONObject buildJson(ImpInfo impInfo, JSONObject jSONObject) {
        // With no target a fresh object is created; otherwise the caller's object is filled and
        // the same instance is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero means unset. A posId of 0 is omitted, while a posId of 12345 is written as a long,
        // so a later optLong read of the missing key still gives 0.
        if (impInfo.pageScene != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 24), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 107), impInfo.subPageScene);
        }
        String str = impInfo.sdkExtraData;
        // Strings are written only when they are non-null and non-empty, which fits parsing, where
        // absent or null values become "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 9), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 217), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 4), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 121), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 197), impInfo.action);
        }
        if (impInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 102), impInfo.width);
        }
        if (impInfo.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 42), impInfo.height);
        }
        if (impInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 177), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 164), impInfo.adStyle);
        }
        // Unlike the other fields, urlPackage has no emptiness check and is handed to
        // JsonUtils.putModel as it is.
        JsonUtils.putModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 166), impInfo.urlPackage);
        String str2 = impInfo.promoteId;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 246), impInfo.promoteId);
        }
        String str3 = impInfo.comment;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 26), impInfo.comment);
        }
        String str4 = impInfo.backUrl;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 164), impInfo.backUrl);
        }
        if (impInfo.userCommRateBuying != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 198), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 142), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 193), impInfo.screenOrientation);
        }
        String str5 = impInfo.extraData;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 101), impInfo.extraData);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException for any model that is not an ImpInfo.
        parseFields((ImpInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ImpInfo) jsonModel, jSONObject);
    }
}
