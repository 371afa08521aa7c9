/*
 * Converts an AdStyleInfo.PlayDetailInfo.WidgetAdInfo to and from a JSONObject. It holds an icon
 * string, five download and app button labels, and an integer type. The public JsonParser methods
 * cast the model and call private static helpers. Parsing gives each label a built-in fallback
 * when its key is missing, clears a JSON-null icon to "", and reads type with optInt.
 * Serialization writes all five labels unconditionally, but adds the icon only when it is
 * non-empty and the type only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toWidgetAdInfoJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, object);
    }

    private static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        // Null input returns early, leaving every widget field, labels included, as it was.
        if (json == null) {
            return;
        }
        widgetAdInfo.widgetAdIcon = json.optString(StringDecoder.decode(new byte[]{}, 22));
        // optString reads a JSON null icon as the text "null", which is mapped to "" here.
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // The second argument is the fallback used when the key is absent. The labels get no
        // JSON-null check, so a JSON null label comes back as the text optString produces for it
        // rather than the fallback.
        widgetAdInfo.downloadStartLabel = json.optString(StringDecoder.decode(new byte[]{}, 120),
                new String(StringDecoder.decode(new byte[]{}, 215)));
        widgetAdInfo.downloadOngoingLabel = json.optString(StringDecryptKt.decryptString(new byte[]{}, 196),
                new String(StringDecryptKt.decryptString(new byte[]{}, 192)));
        widgetAdInfo.downloadResumeLabel = json.optString(StringDecoder.decode(new byte[]{}, 45),
                new String(StringDecoder.decode(new byte[]{}, 196)));
        widgetAdInfo.installAppLabel = json.optString(StringDecryptKt.decryptString(new byte[]{}, 227),
                new String(StringDecoder.decode(new byte[]{}, 87)));
        widgetAdInfo.openAppLabel = json.optString(StringDecryptKt.decryptString(new byte[]{}, 214),
                new String(StringDecoder.decode(new byte[]{}, 141)));
        // type falls back to 0 when it is missing or non-numeric.
        widgetAdInfo.type = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 49));
    }

    private static JSONObject toWidgetAdInfoJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = widgetAdInfo.widgetAdIcon;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 116), widgetAdInfo.widgetAdIcon);
        }
        // The five labels are written with no null or empty check, so empty labels still appear as
        // keys, and a null label is handed to putValue as it is.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 88), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 178), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 140), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 193), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 102), widgetAdInfo.openAppLabel);
        int i = widgetAdInfo.type;
        // A type of 0 is skipped, and optInt restores it as 0 on the next parse.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 115), i);
        }
        return jSONObject;
    }
}
