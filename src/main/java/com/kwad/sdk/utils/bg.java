package com.kwad.sdk.utils;

/** The scrambled name of {@link BackgroundTask}. */
public abstract class bg extends BackgroundTask {
}
