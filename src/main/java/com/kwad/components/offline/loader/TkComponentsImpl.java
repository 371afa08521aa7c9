package com.kwad.components.offline.loader;

import com.kwad.components.ad.request.ApiRequest;
import com.kwad.components.core.offline.api.tk.ComponentInterface;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

import java.util.Collections;

/** The loaded TK engine, registered as the SDK's TK component. */
public final class TkComponentsImpl implements ComponentInterface {
    private final ITkOfflineCompo compo;

    public TkComponentsImpl(ITkOfflineCompo compo) {
        this.compo = compo;
    }

    /** Hands the engine the SDK's common request body (the API request's base part). */
    public final void setRequestParams() {
        compo.setRequestParams(new ApiRequest(null, Collections.<String>emptyList()).getBody());
    }
}
