/*
 * Wraps one AdTemplate from a load; AdLoader makes one per template, in list order.
 */
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdTemplate;

/** One ad that a load brought. */
public final class AdLoadResult {
    private final AdTemplate adTemplate;

    public AdLoadResult(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
