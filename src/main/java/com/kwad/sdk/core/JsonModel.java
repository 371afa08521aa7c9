package com.kwad.sdk.core;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** A model that reads itself from JSON and writes itself back. */
public interface JsonModel {
    void parseJson(@Nullable JSONObject json);

    JSONObject toJson();
}
