package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONObject;

/** What a web card's data request brought back: the server's answer as the page reads it. */
public class WebCardGetDataResponse extends BaseModel {
    public String data;

    @Override
    public void afterToJson(JSONObject json) {
        try {
            json.put("data", data);
        } catch (Exception ignored) {
        }
    }
}
