/*
 * Converts a TkFlag's integer type and its two boolean flags to and from a JSONObject. The
 * interface overrides cast the JsonModel to TkFlag and delegate to static helpers. Reading reads
 * all three fields in turn, while writing adds only the non-default ones. Reading null input
 * changes nothing, and writing null input starts from a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.params.TkFlag;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TkFlagParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject object) {
        readFromJson((TkFlag) model, object);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject object) {
        return writeToJson((TkFlag) model, object);
    }

    private static void readFromJson(TkFlag tkFlag, JSONObject object) {
        if (object == null) {
            return;
        }
        // Absent or unconvertible entries read as 0 or false, overwriting whatever the model held.
        tkFlag.type = object.optInt(StringDecoder.decode(new byte[]{}, 95));
        tkFlag.enabled = object.optBoolean(StringDecoder.decode(new byte[]{}, 247));
        tkFlag.active = object.optBoolean(StringDecoder.decode(new byte[]{}, 196));
    }

    private static JSONObject writeToJson(TkFlag tkFlag, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Only non-default values are written: type 0 with enabled true and active false produces
        // a single entry for enabled.
        if (tkFlag.type != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 124), tkFlag.type);
        }
        if (tkFlag.enabled) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 122), tkFlag.enabled);
        }
        if (tkFlag.active) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 234), tkFlag.active);
        }
        return object;
    }
}
