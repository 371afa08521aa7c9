package com.kwad.components.offline.c;

import com.kwad.components.offline.api.obiwan.IObiwanLogcat;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.core.config.ConfigHelper;

/** The loaded Obiwan log component, registered as the SDK's log component. */
public final class a implements com.kwad.components.core.n.a.d.a {
    private final IObiwanOfflineCompo compo;

    public a(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public final IObiwanLogcat getLog() {
        return compo.getLog();
    }

    /** Hands the component the Obiwan log settings of the SDK's config as it stands. */
    public final void updateConfigs() {
        compo.updateConfigs(ConfigHelper.getLogObiwanData());
    }
}
