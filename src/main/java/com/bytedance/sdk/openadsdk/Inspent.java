package com.bytedance.sdk.openadsdk;

import ad.bridge.AdRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The adapters' statistics hook ("tj"): the price a request loaded at, each show, and the style
 * of each ad key. Events go to the hub's event report (AdRequest.reportEvent).
 */
public class Inspent {
    private static final Map<String, String> AD_STYLES = new HashMap<>();

    public static void tjEvent(AdRequest request, String price) {
        if (request == null) {
            return;
        }
        try {
            request.setPrice(Integer.parseInt(price.trim()));
        } catch (NumberFormatException | NullPointerException ignored) {
            // a missing price leaves the request's own
        }
        AdRequest.reportEvent(price, AdRequest.AdActionListenerTags.LOADED, request.getRequestTag());
    }

    public static void tjShowEvent(AdRequest request) {
        if (request != null) {
            AdRequest.reportEvent(String.valueOf(request.getPrice()), AdRequest.AdActionListenerTags.SHOW,
                    request.getRequestTag());
        }
    }

    public static void setAdStyle(String adKey, String type) {
        synchronized (AD_STYLES) {
            AD_STYLES.put(adKey, type);
        }
    }
}
