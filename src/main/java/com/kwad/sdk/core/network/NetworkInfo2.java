/*
 * A plain model of one request's URL, host, HTTP status, result code, error details and tag.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.BaseModel;

public class NetworkInfo2 extends BaseModel {
    public String url;
    public String host;
    public int httpCode;
    public String message;
    public int resultCode;
    public String errorMsg;
    public String requestTag;
    public int errorFlag;
}
