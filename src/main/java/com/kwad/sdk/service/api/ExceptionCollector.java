package com.kwad.sdk.service.api;

/** The name some callers use for {@link ExceptionService}. */
public interface ExceptionCollector extends ExceptionService {
}
