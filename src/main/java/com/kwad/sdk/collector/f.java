package com.kwad.sdk.collector;

import org.json.JSONArray;

/** The collector of the SDK's once-per-run report (event 8). What it collects is not shown by its caller: it holds none. */
public final class f {
    private f() {
    }

    public static JSONArray CV() {
        return new JSONArray();
    }
}
