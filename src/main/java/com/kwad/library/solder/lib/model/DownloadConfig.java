package com.kwad.library.solder.lib.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Where a plugin comes from: its name, version, url, the file's md5 (sourceName) and the dex files' md5s. */
public class DownloadConfig {
    public String pluginName;
    public String version;
    public String sourceName;
    public boolean forceUpdate;
    public String channel;
    public long timestamp;
    public String downloadUrl;
    public ClassLoader classLoader;
    public Map<String, String> checksums = new HashMap<>();
    /** Classes and packages the plugin's class loader takes from the host first. */
    public List<String> parentFirstClasses = new ArrayList<>();
    public List<String> parentFirstPackages = new ArrayList<>();
    /** The offline components' switches: loading on, remote control, updating on its own, and the patch to apply. */
    public boolean enable;
    public boolean autoUpdate;
    public boolean remoteControlled;
    public String patchUrl;
    public boolean patchEnabled;
}
