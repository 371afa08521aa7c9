package com.kwad.sdk.export.proxy;

/** Writes a multipart request's parts. */
public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
