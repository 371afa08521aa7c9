package com.kwad.sdk.components.core;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;

/** The state of the SDK's components the device info reports: 1 once the SDK init has run, else 0. */
public final class ComponentState {
    private ComponentState() {
    }

    public static int getState(Context context) {
        AppContextService service = ServiceProvider.get(AppContextService.class);
        return service != null && service.isInitialized() ? 1 : 0;
    }
}
