package com.kwad.components.core;

/** Build flags of the components: argument checks that throw are for development builds only. */
public final class CoreFlags {
    public static boolean enableChecks = false;

    private CoreFlags() {
    }
}
