/*
 * Implements AdHttpProxy by passing each call to the same-named static method of HttpHelper, with
 * the arguments unchanged and the result returned as is. It holds no fields, so its behaviour is
 * HttpHelper's. The class matches DefaultHttpProxy call for call, so either can serve as the
 * AdHttpProxy.
 */
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** The client used when the browse service enables the proxy: OkHttp with direct-IP DNS (HttpHelper). */
public class ServiceHttpProxy implements AdHttpProxy {
    @Override
    public HttpResult doGet(String url, Map<String, String> headers) {
        return HttpHelper.doGet(url, headers);
    }

    @Override
    public HttpResult doPost(String url, Map<String, String> headers, Map<String, String> form) {
        return HttpHelper.doPost(url, headers, form);
    }

    @Override
    public HttpResult doPost(String url, Map<String, String> headers, JSONObject body) {
        return HttpHelper.doPost(url, headers, body);
    }

    /**
     * An IOException from HttpHelper is not caught here; it passes up to the caller.
     */
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long limit, boolean switchHeaders,
                                       AdHttpResponseListener listener) throws IOException {
        return HttpHelper.downloadUrlToStream(url, outputStream, limit, switchHeaders, listener);
    }
}
