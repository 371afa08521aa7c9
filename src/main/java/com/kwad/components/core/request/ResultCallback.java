package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

/** Receives the outcome of an ad request: the ads (and whether they came from the cache) or an error. */
public interface ResultCallback {
    void onAdResult(@NonNull AdResultData adResultData, boolean fromCache);

    void onError(int code, String message);
}
