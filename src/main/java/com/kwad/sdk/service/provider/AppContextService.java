package com.kwad.sdk.service.provider;

/** The name some callers look the SDK's AppContextService up by; the SDK registers it under both names. */
public interface AppContextService extends com.kwad.sdk.service.api.AppContextService {
}
