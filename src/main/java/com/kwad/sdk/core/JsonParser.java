package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * Reads one model type from JSON and writes it back. The parsers name their pair of methods in ten
 * ways; each name here hands on to the next, so parseJson and toJson reach whichever pair a parser
 * overrides.
 */
public interface JsonParser {
    default void parseJson(JsonModel model, JSONObject json) {
        readFromJson(model, json);
    }

    default void readFromJson(JsonModel model, JSONObject json) {
        fromJson(model, json);
    }

    default void fromJson(JsonModel model, JSONObject json) {
        parseFields(model, json);
    }

    default void parseFields(JsonModel model, JSONObject json) {
        parseFromJson(model, json);
    }

    default void parseFromJson(JsonModel model, JSONObject json) {
        fillFromJson(model, json);
    }

    default void fillFromJson(JsonModel model, JSONObject json) {
        throw new UnsupportedOperationException(getClass().getName() + " reads no JSON");
    }

    default JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson(model, json);
    }

    default JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields(model, json);
    }

    default JSONObject writeFields(JsonModel model, JSONObject json) {
        return toJsonFields(model, json);
    }

    default JSONObject toJsonFields(JsonModel model, JSONObject json) {
        return toJsonObject(model, json);
    }

    default JSONObject toJsonObject(JsonModel model, JSONObject json) {
        return writeJson(model, json);
    }

    default JSONObject writeJson(JsonModel model, JSONObject json) {
        throw new UnsupportedOperationException(getClass().getName() + " writes no JSON");
    }
}
