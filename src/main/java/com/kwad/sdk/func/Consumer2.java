package com.kwad.sdk.func;

/** The name some callers import for {@link com.kwad.sdk.function.Consumer2}. */
public interface Consumer2<T> extends com.kwad.sdk.function.Consumer2<T> {
}
