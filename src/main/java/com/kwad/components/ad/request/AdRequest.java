/*
 * Ad request sent to HostHolder's ad URL. It is built by the base class from an AdRequestModel,
 * and the current wall-clock time in milliseconds is added to its body.
 */
package com.kwad.components.ad.request;

import com.kwad.components.core.request.BaseAdRequest;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.HostHolder;
import com.u.boh.StringDecoder;

public final class AdRequest extends BaseAdRequest {
    public AdRequest(AdRequestModel model) {
        super(model);
        putBody(StringDecoder.decryptString(new byte[]{}, 183), System.currentTimeMillis());
    }

    @Override
    public final String getUrl() {
        return HostHolder.getAdUrl();
    }
}
