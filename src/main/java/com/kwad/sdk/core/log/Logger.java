package com.kwad.sdk.core.log;

/** The name some SDK files use for {@link Logger2}. */
public class Logger extends Logger2 {
}
