package com.kwad.sdk.service.api;

/** Collects the exceptions the SDK catches. */
public interface ExceptionService {
    void gatherException(Throwable t);
}
