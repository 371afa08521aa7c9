package com.kwad.sdk.core.sensor;

/** Hears a {@link ShakeDetector}: every shake it detects is reported first, then handed on with its strength. */
public interface ShakeListener {
    void onShakeReport();

    void onShake(double strength);
}
