package com.kwad.components.ad.cache;

/** An ad's page loaded ahead of time: when its load started, and whether it shows now. */
public class CachedAdPage {
    private final long loadTime;
    private boolean showing;

    public CachedAdPage(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public boolean isShowing() {
        return showing;
    }
}
