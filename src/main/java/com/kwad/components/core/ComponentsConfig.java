package com.kwad.components.core;

/** How the offline components load: from the host's own class loader instead of a downloaded plugin, and by patch. */
public final class ComponentsConfig {
    public static boolean useLocalCompo = false;
    public static boolean usePatch = false;

    private ComponentsConfig() {
    }
}
