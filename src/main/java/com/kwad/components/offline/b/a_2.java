package com.kwad.components.offline.b;

import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

/** The loaded AdWayne player component, registered as the SDK's player component. */
public final class a_2 implements com.kwad.components.core.n.a.a.a {
    private final IAdWaynePlayerOfflineCompo compo;

    public a_2(IAdWaynePlayerOfflineCompo compo) {
        this.compo = compo;
    }
}
