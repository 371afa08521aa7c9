/*
 * A single shared instance holds two thread-safe maps. Getters return null for a null or missing
 * key, and a put with a null key or value is skipped.
 */
package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The params of the SDK's APK downloads (by file path or package name) and the ads they came from (by download id). */
public final class AdDownloadCache {
    private static final AdDownloadCache INSTANCE = new AdDownloadCache();
    /**
     * ConcurrentHashMap rejects null keys and values, which is why every method checks for null
     * first.
     */
    private final Map<String, DownloadParams> params = new ConcurrentHashMap<>();
    private final Map<String, AdTemplate> templates = new ConcurrentHashMap<>();

    private AdDownloadCache() {
    }

    public static AdDownloadCache getInstance() {
        return INSTANCE;
    }

    public DownloadParams getParams(String key) {
        return key == null ? null : params.get(key);
    }

    public void putParams(String key, DownloadParams value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /**
     * A null key is ignored, and removing an absent key does nothing.
     */
    public void removeParams(String key) {
        if (key != null) {
            params.remove(key);
        }
    }

    public AdTemplate getTemplate(String downloadId) {
        return downloadId == null ? null : templates.get(downloadId);
    }

    /**
     * This class offers no way to remove a template once it is put.
     */
    public void putTemplate(String downloadId, AdTemplate template) {
        if (downloadId != null && template != null) {
            templates.put(downloadId, template);
        }
    }
}
