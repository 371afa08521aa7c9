package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

/** A loaded ad object that holds its ad template. */
public interface AdTemplateHolder {
    AdTemplate getAdTemplate();
}
