package com.kwad.components.core.plugin;

import android.content.Context;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.components.offline.loader.OfflineCompoManager;

/** Starts the loading of every offline component ("initOC"), at the SDK's init. */
public final class CompoInvoker {
    private CompoInvoker() {
    }

    @ForInvoker(methodId = "initOC")
    public static void initOC(Context context) {
        OfflineCompoManager.initOfflineCompo(context);
        com.kwad.components.offline.b.b.aa(context);
        com.kwad.components.offline.c.b.aa(context);
    }
}
