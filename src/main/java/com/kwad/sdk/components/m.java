package com.kwad.sdk.components;

import androidx.annotation.Nullable;

/** A function of the SDK that the TK engine calls with its arguments. */
public interface m {
    Object call(@Nullable Object... objects);
}
