package com.kwad.components.core.ad.listener;

/** Hears the loading of the ads a page may play next: page loaded, request result, error, container shown. */
public interface AdPlayListener extends com.kwad.components.core.load.AdPlayManager.AdPlayListener {
    void onPageLoaded();

    void onRequestResult(int adNumber);

    void onError(int code, String message);

    void onShowContainer();

    @Override
    default void onAdListUpdated(java.util.List<com.kwad.components.core.load.AdInfo2> list) {
    }
}
