package com.kwad.sdk.context;

import android.content.Context;

/** A context that delegates to another; getDelegatedContext returns the one it wraps. */
public interface DelegatedContext {
    Context getDelegatedContext();
}
