package com.kwad.sdk.api;

/** How the host asks an ad's video to play (auto-play rules); the SDK's implementation holds the values. */
public interface KsAdVideoPlayConfig {
}
