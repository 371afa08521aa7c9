package com.kwad.library.plugincontext;

import com.kwad.sdk.api.core.ResContext;

/** A context that shows a plugin its own resources, theme and class loader; ContextUtils unwraps it to the host's. */
public interface PluginContext extends ResContext {
}
