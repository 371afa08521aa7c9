package com.kwad.sdk.service.api;

import android.content.Context;

/** What the SDK knows of the host app and of its own init. */
public interface AppContextService {
    Context getContext();

    String getAppId();

    String getAppName();

    String getApiVersion();

    int getApiVersionCode();

    boolean isInitialized();

    boolean isDebugMode();

    boolean isLimitAdTrack();

    /** Whether the SDK wraps host contexts into its own resource context. */
    boolean isWrapEnabled();

    /** Whether context problems are reported as caught exceptions. */
    boolean getReportFlag();
}
