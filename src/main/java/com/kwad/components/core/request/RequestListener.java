package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

/** The short form of {@link ResultCallback} that does not ask where the ads came from. */
public interface RequestListener {
    void onSuccess(@NonNull AdResultData adResultData);

    void onError(int code, String message);
}
