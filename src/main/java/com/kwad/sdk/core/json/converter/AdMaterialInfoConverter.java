/*
 * Maps an ad material record to and from JSON. The public interface methods cast the generic bean
 * to the material type and hand it to private static helpers. Parsing fills the material type, the
 * voice flag, a freshly built feature list and a derivative type. Writing always emits the first
 * three and adds the derivative type only when it is non-zero.
 */
package com.kwad.sdk.core.json.converter;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdMaterialInfo} as JSON.
 */
public final class AdMaterialInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonBean bean, JSONObject object) {
        // The cast throws ClassCastException for any other bean type, so callers must pass only
        // this material type.
        parseJson((AdInfo.AdMaterialInfo) bean, object);
    }

    @Override
    public final JSONObject toJson(JsonBean bean, JSONObject object) {
        return toJson((AdInfo.AdMaterialInfo) bean, object);
    }

    private static void parseJson(AdInfo.AdMaterialInfo info, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so absent data leaves a zero
        // type instead of failing.
        info.materialType = object.optInt(StringDecoder.decode(new byte[]{}, 185));
        // The fallback comes from Boolean(String), which is true only for text equal to "true"
        // ignoring case; any other decoded text gives false.
        info.videoVoice = object.optBoolean(StringDecoder.decode(new byte[]{}, 41),
                new Boolean(StringDecoder.decode(new byte[]{}, 40)).booleanValue());
        // The list is replaced on every parse, even when the array is absent, so a reparse drops
        // earlier features and leaves an empty list rather than null.
        info.materialFeatureList = new ArrayList<>();
        JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{}, 100));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature feature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // A non-object element reaches the feature's parser as null, because optJSONObject
                // returns null for it.
                feature.parseJson(array.optJSONObject(i));
                info.materialFeatureList.add(feature);
            }
        }
        info.derivativeMaterialType = object.optInt(StringDecoder.decode(new byte[]{},
                194));
    }

    private static JSONObject toJson(AdInfo.AdMaterialInfo info, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putValue(object,
                StringDecoder.decode(new byte[]{}, 206), info.materialType);
        JsonUtils.putValue(object,
                StringDecoder.decode(new byte[]{}, 192), info.videoVoice);
        JsonUtils.putValue(object,
                StringDecoder.decode(new byte[]{}, 50),
                info.materialFeatureList);
        // Zero is left out of the output; a reader using optInt would see 0 for a missing key
        // anyway.
        if (info.derivativeMaterialType != 0) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 84),
                    info.derivativeMaterialType);
        }
        return object;
    }
}
