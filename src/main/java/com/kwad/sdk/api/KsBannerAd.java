package com.kwad.sdk.api;

/** A loaded banner ad, handed to {@link KsLoadManager.BannerAdListener#onBannerAdLoad}. */
public interface KsBannerAd {
}
