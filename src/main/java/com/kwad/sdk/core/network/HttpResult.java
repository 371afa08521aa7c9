package com.kwad.sdk.core.network;

/** The outcome of one HTTP call: the HTTP status, the result code (the status, or a NetworkError code), the body. */
public class HttpResult {
    public int code;
    public int httpCode;
    public int statusCode;
    public String body;
    public Exception exception;
}
