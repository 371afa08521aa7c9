package com.kwad.sdk.components;

import android.content.Context;

import org.json.JSONArray;

import java.util.List;

/** The component that looks up which of the given packages are installed: [installed, missing] as JSON arrays. */
public interface p {
    JSONArray[] a(Context context, List<String> packageNames);
}
