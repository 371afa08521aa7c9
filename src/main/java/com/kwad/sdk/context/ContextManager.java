package com.kwad.sdk.context;

/** Whether the SDK init has set up the SDK's context (the context helpers check it first). */
public final class ContextManager {

    private static final ContextManager INSTANCE = new ContextManager();
    private volatile boolean initialized;

    private ContextManager() {
    }

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
