/*
 * Lets a b_2 parser serve as a JsonParser: parseJson and toJson cast the model to b_2 and call a
 * or b.
 */
package com.kwad.sdk.core;

import org.json.JSONObject;

/** The scrambled parser form: a() reads, b() writes. */
public interface d_2 extends JsonParser {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);

    @Override
    default void parseJson(JsonModel model, JSONObject json) {
        // A model that is not a b_2 throws ClassCastException here rather than being skipped.
        a((b_2) model, json);
    }

    @Override
    default JSONObject toJson(JsonModel model, JSONObject json) {
        return b((b_2) model, json);
    }
}
