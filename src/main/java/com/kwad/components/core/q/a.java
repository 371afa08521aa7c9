package com.kwad.components.core.q;

/** A switch the download-tips card reads before it closes on an install; what sets it is not shown, so it stays off. */
public final class a {
    private static final a INSTANCE = new a();
    private boolean enabled;

    private a() {
    }

    public static a rS() {
        return INSTANCE;
    }

    public final boolean rW() {
        return enabled;
    }
}
