/*
 * Serialises the single packageName field of PackageInfoHandler.PackageInfo. parseFields and
 * writeFields cast the model and call the private helpers. Parsing stores "" for an absent entry
 * or the text "null". Writing adds the entry only when the name has text.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.PackageInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonParser {
    /**
     * A null object leaves packageName unchanged. Any other object overwrites it, even when the
     * entry is missing.
     */
    private static void parse(PackageInfoHandler.PackageInfo packageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        packageInfo.packageName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    private static JSONObject toJson(PackageInfoHandler.PackageInfo packageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String packageName = packageInfo.packageName;
        // An empty name is not written at all, so writing "" and reading it back yields "" through
        // optString's default, not through a stored value.
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 182), packageInfo.packageName);
        }
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((PackageInfoHandler.PackageInfo) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((PackageInfoHandler.PackageInfo) model, jsonObject);
    }
}
