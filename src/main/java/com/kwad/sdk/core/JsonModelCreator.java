package com.kwad.sdk.core;

/** Makes an empty model for JsonUtils to fill; callers override one of the two names. */
public interface JsonModelCreator<T extends JsonModel> {
    default T createInstance() {
        return create();
    }

    default T create() {
        return createInstance();
    }
}
