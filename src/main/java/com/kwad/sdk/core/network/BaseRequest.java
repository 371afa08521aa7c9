package com.kwad.sdk.core.network;

import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A request to one of the SDK's servers: its URL, a JSON body and headers, with the common parts built first. */
public abstract class BaseRequest {
    protected final JSONObject mBodyParams = new JSONObject();
    private final Map<String, String> header = new HashMap<>();

    protected BaseRequest() {
        buildBaseHeader();
        buildBaseBody();
    }

    public abstract String getUrl();

    public void buildBaseBody() {
    }

    public void buildBaseHeader() {
    }

    public JSONObject getBody() {
        return mBodyParams;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void addHeader(String key, String value) {
        header.put(key, value);
    }

    public void putBody(String key, Object value) {
        try {
            mBodyParams.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putBody(String key, long value) {
        putBody(key, (Object) value);
    }

    public void putBody(String key, int value) {
        putBody(key, (Object) value);
    }

    public void putBody(String key, boolean value) {
        putBody(key, (Object) value);
    }

    /** Hands an exception met while building the request to the SDK's exception service. */
    protected void reportSdkCaughtException(Throwable t) {
        ServiceProvider.reportSdkCaughtException(t);
    }
}
