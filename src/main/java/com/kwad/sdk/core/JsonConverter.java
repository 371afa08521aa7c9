/*
 * Converters implement the JsonBean pair; the JsonModel defaults cast the model and forward to
 * that pair.
 */
package com.kwad.sdk.core;

import org.json.JSONObject;

/** The parser form for {@link JsonBean} models. */
public interface JsonConverter extends JsonParser {
    void parseJson(JsonBean bean, JSONObject json);

    JSONObject toJson(JsonBean bean, JSONObject json);

    /**
     * Because of the cast, a model that is not a JsonBean throws ClassCastException here.
     */
    @Override
    default void parseJson(JsonModel model, JSONObject json) {
        parseJson((JsonBean) model, json);
    }

    @Override
    default JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((JsonBean) model, json);
    }
}
