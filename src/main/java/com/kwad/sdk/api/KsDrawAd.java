package com.kwad.sdk.api;

/** A loaded draw (full-screen feed video) ad, handed to {@link KsLoadManager.DrawAdListener#onDrawAdLoad}. */
public interface KsDrawAd {
}
