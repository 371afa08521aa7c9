package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

/** A loaded ad object that holds its ad template. */
public interface AdTemplateHolder {
    AdTemplate getAdTemplate();

    /**
     * Whether a push ad may follow this ad once it closes. The ads loaded here (banner, native) have no page
     * of their own that opens and closes, so they neither allow a push nor tell of a show or a close.
     */
    default boolean supportPushAd() {
        return false;
    }

    default void addLifecycleListener(AdLifecycleListener listener) {
    }

    default void removeLifecycleListener(AdLifecycleListener listener) {
    }
}
