package com.kwad.sdk.core.network.idc;

/**
 * Picks the server room (IDC) host of a URL. The SDK config's IDC node is kept only as its JSON and names no host
 * switch, so a URL keeps its own host.
 */
public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    private IdcManager() {
    }

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }
}
