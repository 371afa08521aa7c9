/*
 * Declares the HTTP client calls: a GET, a form POST and a JSON POST, each returning an
 * HttpResult, and a download of a URL into a caller's stream that reports to a listener and may
 * throw IOException.
 */
package com.kwad.sdk.export.proxy;

import com.kwad.sdk.core.network.HttpResult;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** The HTTP client the SDK's downloads go through. */
public interface AdHttpProxy {
    HttpResult doGet(String url, Map<String, String> headers);

    HttpResult doPost(String url, Map<String, String> headers, Map<String, String> form);

    HttpResult doPost(String url, Map<String, String> headers, JSONObject body);

    boolean downloadUrlToStream(String url, OutputStream outputStream, long limit, boolean switchHeaders,
                                AdHttpResponseListener listener) throws IOException;
}
