package com.kwad.sdk.core.network;

/** The SDK's request errors handed to load listeners: a code and its message. */
public final class NetworkError {
    public static final NetworkError FAILURE = new NetworkError(-1, "network failure");
    public static final NetworkError TIMEOUT = new NetworkError(-2, "request timed out");
    public static final NetworkError PARSE = new NetworkError(-3, "response not parsed");
    public static final NetworkError EMPTY = new NetworkError(-4, "no ad returned");
    public static final NetworkError UNKNOWN = new NetworkError(-5, "unknown error");

    public final int errorCode;
    public final String msg;

    private NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
