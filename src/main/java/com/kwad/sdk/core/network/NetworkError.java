package com.kwad.sdk.core.network;

/** The result codes an HTTP call gets when it fails before an HTTP status comes back, and a load's answer errors. */
public enum NetworkError {
    TIMEOUT(-1000, "request timeout"),
    FAILURE(-1001, "request failed"),
    UNKNOWN(-1002, "unknown error"),
    PARSE(-1003, "response not parsed"),
    EMPTY(-1004, "no ad returned");

    public final int errorCode;
    public final String msg;

    NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
