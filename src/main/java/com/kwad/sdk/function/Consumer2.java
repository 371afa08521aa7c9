package com.kwad.sdk.function;

/** Takes a value to fill in or use. */
public interface Consumer2<T> {
    void accept(T t);
}
