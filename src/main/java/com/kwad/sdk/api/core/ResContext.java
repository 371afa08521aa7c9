package com.kwad.sdk.api.core;

import android.content.Context;

/** A context that wraps another (the SDK's resource context); getDelegatedContext returns the wrapped one. */
public interface ResContext {
    Context getDelegatedContext();
}
