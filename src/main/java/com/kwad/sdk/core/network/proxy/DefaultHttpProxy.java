/*
 * Implements AdHttpProxy by passing each call to the same-named static method of HttpRequest, with
 * the arguments unchanged and the result returned as is. It holds no fields, so every call depends
 * only on its arguments and on HttpRequest. An IOException from the download is not caught here;
 * it reaches the caller.
 */
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpRequest;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** The SDK's own client (HttpURLConnection, HttpRequest). */
public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public HttpResult doGet(String url, Map<String, String> headers) {
        return HttpRequest.doGet(url, headers);
    }

    @Override
    public HttpResult doPost(String url, Map<String, String> headers, Map<String, String> form) {
        return HttpRequest.doPost(url, headers, form);
    }

    @Override
    public HttpResult doPost(String url, Map<String, String> headers, JSONObject body) {
        return HttpRequest.doPost(url, headers, body);
    }

    /**
     * limit and switchHeaders are not read here. Their effect is decided entirely by
     * HttpRequest.downloadUrlToStream.
     */
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long limit, boolean switchHeaders,
                                       AdHttpResponseListener listener) throws IOException {
        return HttpRequest.downloadUrlToStream(url, outputStream, limit, switchHeaders, listener);
    }
}
