package com.kwad.sdk.core.network;

/** The timing and outcome of one SDK request (RequestTimingReporter fills it): the report model plus the timings. */
public class NetworkResponse extends NetworkInfo2 {
    public String dnsServer;
    public String requestId;
    public int errorCode;
    public int status;
    public int result;
    public int recommendLatency;
    public int backupLatency;
    public int otherLatency;
    public long startTime = -1;
    public long totalTime = -1;
    public long costTime = -1;
    public long sendDuration = -1;
    public long waitTime = -1;
    public long firstByteTime = -1;
    public long headerTime = -1;
    public long readDuration = -1;
    public long finishDuration = -1;

    @Override
    public String toString() {
        return "NetworkResponse{url=" + url + ", httpCode=" + httpCode + ", totalTime=" + totalTime + "}";
    }
}
