package com.kwad.library.solder.lib.model;

import androidx.annotation.NonNull;

/** An installed version of a plugin; sorted newest first. */
public class PluginVersion implements Comparable<PluginVersion> {
    public String pluginName;
    public String version;
    public boolean verified;

    @Override
    public int compareTo(@NonNull PluginVersion other) {
        return String.valueOf(other.version).compareTo(String.valueOf(version));
    }
}
