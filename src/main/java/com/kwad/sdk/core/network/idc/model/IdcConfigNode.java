package com.kwad.sdk.core.network.idc.model;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONObject;

/** The IDC (server room) config node of the SDK config, kept as its JSON. */
public class IdcConfigNode extends BaseModel {
    public JSONObject data;

    @Override
    public void afterParseJson(JSONObject json) {
        data = json;
    }
}
