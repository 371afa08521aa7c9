package com.kwad.sdk.api;

/** A loaded native (self-rendered) ad, handed to {@link KsLoadManager.NativeAdListener#onNativeAdLoad}. */
public interface KsNativeAd {
}
