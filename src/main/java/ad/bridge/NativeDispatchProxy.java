package ad.bridge;

import android.view.View;
import android.view.ViewGroup;

import ads.view.AdDataBase;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The native ads the adapters have loaded for the ad hub, by ad id: the hub shows one by handing
 * its view to the ad's context, and closes it by taking the view off again.
 */
public final class NativeDispatchProxy {
    private static final NativeDispatchProxy INSTANCE = new NativeDispatchProxy();

    private final ConcurrentHashMap<Integer, AdDataBase> nativeAds = new ConcurrentHashMap<>();
    /** The renderer the engine names for native ads. */
    private String target;
    /** The house template views of the self-rendered ads shown. */
    private final com.lorveno.AdManager houseTemplates = new com.lorveno.AdManager();

    private NativeDispatchProxy() {
    }

    public static NativeDispatchProxy getInstance() {
        return INSTANCE;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void putNativeAd(int adId, AdDataBase ad) {
        if (ad != null) {
            nativeAds.put(adId, ad);
        }
    }

    public Object findNativeAd(int adId) {
        return nativeAds.get(adId);
    }

    /** The loaded native ad that answers this request: by its ad id for a hub record, else by its request. */
    public AdDataBase findByRequest(AdRequest request) {
        if (request instanceof AdData) {
            return nativeAds.get(((AdData) request).getAdId());
        }
        for (AdDataBase ad : nativeAds.values()) {
            if (ad.getRequest() == request) {
                return ad;
            }
        }
        return null;
    }

    public void removeNativeAd(int adId) {
        nativeAds.remove(adId);
    }

    public boolean isAdReady(AdData ad) {
        return ad != null && nativeAds.containsKey(ad.getAdId());
    }

    /**
     * Shows the loaded native ad of this record; false when none has loaded. An ad the network
     * gives no view of its own is a self-rendered one: the house template factory renders it.
     */
    public boolean openNativeAd(AdData ad, AdContext context) {
        AdDataBase nativeAd = ad == null ? null : nativeAds.get(ad.getAdId());
        if (nativeAd != null && context != null && nativeAd.getAdView() == null && nativeAd.getMediaView() == null) {
            return houseTemplates.loadAd(ad, context);
        }
        return showNativeAd(nativeAd, context);
    }

    /** Hands the ad's view to the context; false when the ad has no view or there is no context. */
    public boolean showNativeAd(AdDataBase nativeAd, AdContext context) {
        if (nativeAd == null || context == null) {
            return false;
        }
        View view = nativeAd.getAdView() != null ? nativeAd.getAdView() : nativeAd.getMediaView();
        if (view == null) {
            return false;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        AdData ad = nativeAd.getAd();
        context.addView(view, ad == null ? "" : ad.getSlotId());
        return true;
    }

    /** Shows a self-rendered ad in the house factory's JSON template (the page of a page-template ad). */
    public boolean showHouseTemplate(AdDataBase nativeAd, AdContext context) {
        return nativeAd != null && houseTemplates.showWrappedAd(nativeAd, context);
    }

    /** Takes the ad's view off the screen, forgets the ad and ends its request (once: a house template ends it itself). */
    public void closeNativeAd(int adId) {
        houseTemplates.closeAdView(adId);
        AdDataBase nativeAd = nativeAds.remove(adId);
        View view = nativeAd == null ? null : nativeAd.getAdView() != null ? nativeAd.getAdView() : nativeAd.getMediaView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        AdData ad = nativeAd == null ? AppContext.getInstance().getAd(adId) : nativeAd.getAd();
        if (ad != null && ad.getState() != AdRequest.STATE_CLOSED) {
            ad.close();
        }
    }
}
