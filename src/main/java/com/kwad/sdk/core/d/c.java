package com.kwad.sdk.core.d;

import com.kwad.sdk.core.log.Logger2;

/** The scrambled name of {@link Logger2}; its callers reach Logger2's static methods through it. */
public class c extends Logger2 {
    /** Sets the logger's second sink (null removes it). */
    public static void a(Logger2.Sink newSink) {
        setSink(newSink);
    }
}
