/*
 * A commercial message from a web view: category, tag, key, event id and rate, with msg and
 * extraParam kept as raw JSON objects.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebViewCommercialMsg extends BaseModel {
    public String category;
    public String tag;
    public String primaryKey;
    public org.json.JSONObject msg;
    public org.json.JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
