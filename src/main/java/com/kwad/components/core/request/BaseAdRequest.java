package com.kwad.components.core.request;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.network.BaseRequest;

import org.json.JSONArray;

/** An ad request to the ad server: its body holds the impression asked for. */
public abstract class BaseAdRequest extends BaseRequest {
    protected BaseAdRequest(AdRequestModel model) {
        putBody("impInfo", new JSONArray().put(model.requestParams.toJson()));
    }
}
