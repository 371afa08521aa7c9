/*
 * Gives each model a JSON round trip driven by the parsers looked up for its runtime class:
 * parseJson and toJson both run those parsers in order, and only then call an overridable hook
 * that does nothing here.
 */
package com.kwad.sdk.core.response.base;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.json.JsonParserRegistry;

import org.json.JSONObject;

/** Base of the SDK's JSON models: reads and writes the public fields through the model's parser. */
public abstract class BaseModel implements b_2, JsonBean {
    @Override
    public void parseJson(@Nullable JSONObject json) {
        for (JsonParser parser : JsonParserRegistry.get(getClass())) {
            parser.parseJson(this, json);
        }
        afterParseJson(json);
    }

    /**
     * Runs after every parser has filled the fields, so an override sees the parsed values; json
     * may be null.
     */
    public void afterParseJson(@Nullable JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (JsonParser parser : JsonParserRegistry.get(getClass())) {
            parser.toJson(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterToJson(JSONObject json) {
    }
}
