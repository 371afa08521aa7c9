package com.kwad.sdk.core.network;

/** Takes the SDK's request-timing reports (a service the host registers with ServiceProvider). */
public interface ReportListener {
    void report(NetworkResponse response);

    void report(NetworkInfo2 failure);
}
