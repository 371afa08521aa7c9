/*
 * Base class for a loadable plugin. It holds the plugin's identity, version, alias and download
 * source, and reads the manager's config at construction. It tracks a loaded flag that load sets
 * only after the subclass's doLoad returns without throwing.
 */
package com.kwad.library.solder.lib.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.ext.LoaderConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.DownloadConfig;
import com.u.boh.StringDecoder;

import java.io.File;

/**
 * 插件基类
 */

public abstract class PluginBase {
    /**
     * Zero-length array used only as the monitor guarding the loaded flag.
     */
    private final byte[] lock = new byte[0];
    public File pluginFile;
    public String pluginId;
    public String mVersion;
    private boolean loaded = false;
    private final String name;
    public String alias;
    public DownloadConfig source;
    public LoaderConfig config;

    /**
     * The alias starts equal to the name. Fetching the config throws a RuntimeException unless
     * PluginManager3 has been initialised.
     */
    public PluginBase(String name) {
        this.name = name;
        this.alias = name;
        this.config = PluginManager3.getInstance().getConfig();
    }

    public final PluginBase setSource(@NonNull DownloadConfig source) {
        this.source = source;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setId(String id) {
        this.pluginId = id;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final String getId() {
        return this.pluginId;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    /**
     * The fast path returns on an unsynchronised read of true; a false read is checked again under
     * the lock.
     */
    public final boolean isLoaded() {
        if (this.loaded) {
            return true;
        }
        synchronized (this.lock) {
            boolean result = this.loaded;
            return result;
        }
    }

    private void markLoaded() {
        if (!this.loaded) {
            synchronized (this.lock) {
                this.loaded = true;
            }
        }
    }

    /**
     * If doLoad throws LoadError, markLoaded is skipped and isLoaded keeps returning false.
     */
    public final void load(Context context, String version) throws PluginError.LoadError {
        doLoad(context, version);
        markLoaded();
    }

    public abstract void doLoad(Context context, String version) throws PluginError.LoadError;

    public final String getName() {
        return this.name;
    }

    /**
     * Returns null when no source has been set.
     */
    public final String getSourceName() {
        if (this.source != null) {
            return this.source.sourceName;
        }
        return null;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 233) + this.name + '\'' + '}';
    }
}
