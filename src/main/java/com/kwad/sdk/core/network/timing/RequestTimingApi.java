/*
 * Records the stages and outcome of one request. Each recording method returns a RequestTimingApi,
 * so calls can be chained, for example onStart().onUrl(url).onHttpCode(code). report() returns
 * nothing and ends such a chain.
 */
package com.kwad.sdk.core.network.timing;

/** Records the timing of one SDK request, step by step, and reports it at the end. */
public interface RequestTimingApi {
    RequestTimingApi onStart();

    RequestTimingApi onSendEnd();

    RequestTimingApi onSendDone();

    RequestTimingApi onFirstByte();

    RequestTimingApi onHeaderTime();

    RequestTimingApi onReadEnd();

    RequestTimingApi onFinish();

    /**
     * Takes an elapsed time supplied by the caller.
     */
    RequestTimingApi setElapsed(long costTime);

    RequestTimingApi onHttpCode(int statusCode);

    RequestTimingApi onSuccess(int letterType);

    RequestTimingApi onResult(int result);

    RequestTimingApi onErrorCode(int errorCode);

    RequestTimingApi onUrl(String url);

    RequestTimingApi onHost(String url);

    RequestTimingApi onErrorMsg(String msg);

    RequestTimingApi onRequestTag(String tag);

    RequestTimingApi onRequestId(String id);

    void report();
}
