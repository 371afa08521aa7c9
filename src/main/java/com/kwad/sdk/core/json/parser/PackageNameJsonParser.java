/*
 * Reads and writes the package name string of PackageHandler.PackageInfo for the JsonParser
 * interface, casting the generic model to that type.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.components.core.webview.jshandler.PackageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PackageNameJsonParser implements JsonParser {
    private static void readFromJson(PackageHandler.PackageInfo packageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        packageInfo.packageName = json.optString(decryptString(new byte[]{}, 178));
        // optString returns a JSON null as the text "null", and it is stored as "" so callers see
        // a single empty value.
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    private static JSONObject writeToJson(PackageHandler.PackageInfo packageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty name writes nothing, so the target JSONObject gets no key for it.
        if (packageInfo.packageName != null && !packageInfo.packageName.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            119),
                    packageInfo.packageName);
        }
        return json;
    }

    @Override

    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        // A model of another type makes this cast throw ClassCastException.
        readFromJson((PackageHandler.PackageInfo) jsonModel, json);
    }

    @Override

    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((PackageHandler.PackageInfo) jsonModel, json);
    }
}
