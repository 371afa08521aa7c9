package com.kwad.sdk.core.videocache.c;

import android.content.Context;

import com.kwad.sdk.core.videocache.f;

import java.io.File;

/** Makes the video caches: the default one, and one per kind its callers name by two numbers. */
public final class a {
    private a() {
    }

    public static f bn(Context context) {
        return new f(new File(context.getCacheDir(), "ksad_video"));
    }

    public static f b(Context context, int kind, int variant) {
        return new f(new File(context.getCacheDir(), "ksad_video_" + kind + "_" + variant));
    }
}
