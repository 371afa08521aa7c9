package com.kwad.sdk.core.d;

import com.kwad.sdk.core.log.Logger2;

/** The scrambled name of {@link Logger2}; its callers reach Logger2's static methods through it. */
public class c extends Logger2 {
}
