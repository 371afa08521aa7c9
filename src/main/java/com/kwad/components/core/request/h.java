package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the SDK's config: told when a config comes from the server or from the cache. */
public final class h {
    private static final List<a> LISTENERS = new CopyOnWriteArrayList<>();

    private h() {
    }

    public interface a {
        void d(@NonNull SdkConfigData configData);

        void rF();
    }

    public static void b(a listener) {
        LISTENERS.add(listener);
    }
}
