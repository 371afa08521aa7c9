package com.kwad.sdk.core;

/** The name of {@link JsonModel} that the {@link JsonConverter}s take. */
public interface JsonBean extends JsonModel {
}
