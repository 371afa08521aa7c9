/*
 * Maps a matrix record to and from JSON through private static helpers behind cast-only interface
 * methods. Parsing builds new styles and ad-data objects and lets each parse its own nested
 * object, then rebuilds the tag list element by element. Writing puts the two nested beans and the
 * tag list without any emptiness checks.
 */
package com.kwad.sdk.core.json.converter;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo} as JSON.
 */
public final class AdMatrixInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonBean bean, JSONObject object) {
        parseJson((AdMatrixInfo) bean, object);
    }

    @Override
    public final JSONObject toJson(JsonBean bean, JSONObject object) {
        return toJson((AdMatrixInfo) bean, object);
    }

    /**
     * Styles and ad data are always replaced by fresh objects, even when their nested JSON is
     * missing, in which case optJSONObject passes null to their parseJson.
     */
    private static void parseJson(AdMatrixInfo info, JSONObject object) {
        if (object == null) {
            return;
        }
        (info.styles = new AdMatrixInfo.Styles())
                .parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 69)));
        (info.adDataV2 = new AdMatrixInfo.AdDataV2())
                .parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 137)));
        // The tag list is reset first, so a missing or non-array entry leaves an empty list, never
        // null and never leftover tags.
        info.tag = new ArrayList<>();
        JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{}, 92));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                // A non-object element is handed to the tag's parser as null.
                matrixTag.parseJson(array.optJSONObject(i));
                info.tag.add(matrixTag);
            }
        }
    }

    private static JSONObject toJson(AdMatrixInfo info, JSONObject object) {
        // A null target makes the helper allocate one, so callers must use the returned object.
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putJsonBean(object, StringDecoder.decode(new byte[]{}, 249), info.styles);
        JsonUtils.putJsonBean(object, StringDecoder.decode(new byte[]{}, 34), info.adDataV2);
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 147), info.tag);
        return object;
    }
}
