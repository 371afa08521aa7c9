package com.kwad.sdk.core;

/** The scrambled name of {@link JsonModel}, as the d_2 parsers take it. */
public interface b_2 extends JsonModel {
}
