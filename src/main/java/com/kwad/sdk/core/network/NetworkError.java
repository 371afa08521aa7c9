package com.kwad.sdk.core.network;

/** The result codes an HTTP call gets when it fails before an HTTP status comes back. */
public enum NetworkError {
    TIMEOUT(-1000, "request timeout"),
    FAILURE(-1001, "request failed"),
    UNKNOWN(-1002, "unknown error");

    public final int errorCode;
    public final String msg;

    NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
